package com.wellebex.winner.application.hsactivity.info.activity;

import android.widget.ExpandableListView;

/**
 * Binds the current adapter on the UI thread and opens the first group, which loads its news.
 */
final class InfoExpandRefreshRunnable implements Runnable {
	final InfoExpandMainActivity activity;

	InfoExpandRefreshRunnable(InfoExpandMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.expandView.setAdapter(activity.expandAdapter);
		ExpandableListView list = activity.expandView.getExpandableListView();
		if (activity.expandAdapter.getGroupCount() > 0 && !list.isGroupExpanded(0)) {
			list.expandGroup(0);
		}
	}
}
