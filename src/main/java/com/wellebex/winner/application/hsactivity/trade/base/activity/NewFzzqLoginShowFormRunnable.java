/*
 * Restores the login form after a request: it closes the progress dialog, hides the progress bar
 * and shows the login button again.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class NewFzzqLoginShowFormRunnable implements Runnable {
	
	final NewFzzqLoginActivity	activity;
	
	
	
	NewFzzqLoginShowFormRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void run() {
		
		// Any exception from cancel, including one from a null dialog, is swallowed, so the
		// visibility changes below always run.
		try {
			activity.progressDialog.cancel();
    	} catch(Exception e) {
    	}
		
		activity.progressBar.setVisibility(View.GONE);
		activity.loginButton.setVisibility(View.VISIBLE);
	}
}
