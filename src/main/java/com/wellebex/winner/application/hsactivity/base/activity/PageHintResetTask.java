package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Lets the next page-limit hint show again.
 */
final class PageHintResetTask implements Runnable {
	final AbstractListActivity activity;

	PageHintResetTask(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AbstractListActivity.resetPageHint(activity);
	}
}
