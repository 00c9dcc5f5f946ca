package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

/**
 * A tap on a sort heading sorts the list by that heading's field; each tap turns the direction
 * round.
 */
final class InvestSortClickListener implements View.OnClickListener {
	final InvestMoreListViewActivity activity;

	InvestSortClickListener(InvestMoreListViewActivity activity) {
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
		if (activity.financeListView != null) {
			activity.financeListView.setFilter(sortKey, activity.sortOrder);
		} else if (activity.fundListView != null) {
			activity.fundListView.setFilter(activity.fundType, sortKey, activity.sortOrder);
		}
	}
}
