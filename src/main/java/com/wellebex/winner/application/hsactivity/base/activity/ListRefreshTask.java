package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Gives the list the focus once the content is laid out.
 */
final class ListRefreshTask implements Runnable {
	final AbstractListActivity activity;

	ListRefreshTask(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.listView != null) {
			activity.listView.focusableViewAvailable(activity.listView);
		}
	}
}
