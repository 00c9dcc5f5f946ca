package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.ProgressDialog;

/**
 * Runs showProgressDialog on the UI thread for the login page.
 */
final class NewFzzqShowProgressRunnable implements Runnable {
	final NewFzzqLoginActivity activity;

	NewFzzqShowProgressRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
	}
}
