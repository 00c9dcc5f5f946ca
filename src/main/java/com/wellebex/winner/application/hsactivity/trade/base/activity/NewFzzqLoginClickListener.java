/*
 * Passes view clicks to the login activity's static doNothing method and does nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class NewFzzqLoginClickListener implements View.OnClickListener {
	
	final NewFzzqLoginActivity activity;
	
	
	
	NewFzzqLoginClickListener(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	

	@Override
	public final void onClick(View v) {
		NewFzzqLoginActivity.doNothing();		
	}
}
