package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Asks for the list once the screen is built, unless a request was already sent.
 */
final class PostCreateTask implements Runnable {
	final AbstractBaseHListActivity activity;

	PostCreateTask(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.autoLoad && activity.requestId == 0) {
			activity.requestData();
		}
	}
}
