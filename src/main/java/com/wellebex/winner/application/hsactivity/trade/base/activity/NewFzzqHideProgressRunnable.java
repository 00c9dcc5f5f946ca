package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Runs dismissProgressDialog on the UI thread for the login page.
 */
final class NewFzzqHideProgressRunnable implements Runnable {
	final NewFzzqLoginActivity activity;

	NewFzzqHideProgressRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.dismissProgressDialog();
	}
}
