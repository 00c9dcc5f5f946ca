package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Closes the progress dialog when its reply has not come in time.
 */
final class ProgressTimeoutTask implements Runnable {
	final AbstractActivity activity;

	ProgressTimeoutTask(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.dismissProgressDialog();
	}
}
