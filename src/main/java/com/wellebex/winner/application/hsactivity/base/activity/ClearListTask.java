package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Redraws the emptied list on the UI thread.
 */
final class ClearListTask implements Runnable {
	final AbstractBaseHListActivity activity;

	ClearListTask(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
