package com.wellebex.winner.application.hsactivity.trade.base.activity;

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
		activity.showProgressDialog();
	}
}
