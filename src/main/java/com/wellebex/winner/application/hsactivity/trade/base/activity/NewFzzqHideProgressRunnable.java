package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Dismisses the login progress dialog on the UI thread.
 */
final class NewFzzqHideProgressRunnable implements Runnable {
	final NewFzzqLoginActivity activity;

	NewFzzqHideProgressRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
