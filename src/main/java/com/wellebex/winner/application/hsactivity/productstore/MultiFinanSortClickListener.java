package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

/**
 * A tap on a sort heading sorts the shown list by that heading's field; each tap turns the
 * direction round.
 */
final class MultiFinanSortClickListener implements View.OnClickListener {
	final MultiFinanMoreListViewActivity activity;

	MultiFinanSortClickListener(MultiFinanMoreListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String sortKey = (String) v.getTag();
		if (sortKey == null) {
			return;
		}
		activity.updateSortIndicator(activity.sortOrder, sortKey, activity.currentSortKey);
		activity.currentSortKey = sortKey;
		if (activity.bankFinanListView != null) {
			activity.bankFinanListView.setFilter(sortKey, activity.sortOrder);
		} else if (activity.serviceListView != null) {
			activity.serviceListView.setSortOrder(sortKey, activity.sortOrder);
		} else if (activity.insuranceListView != null) {
			activity.insuranceListView.setFilter(sortKey, activity.sortOrder);
		}
	}
}
