package com.wellebex.winner.application.hsactivity.hsmain;

/**
 * Closes the progress dialog of the main screen, on the handler's thread.
 */
final class DismissProgressRunnable implements Runnable {
	final HsMainActivity activity;

	DismissProgressRunnable(HsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.dismiss();
		}
	}
}
