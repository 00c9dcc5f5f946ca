/*
 * Remembers the last scroll window reported. When scrolling stops, it passes the first and last
 * visible positions and the total count on for paging.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.widget.AbsListView;

/**
 * When the list stops at either end, turns the page (AbstractListActivity.handlePageScroll).
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	final AbstractListActivity activity;
	private int first;
	private int visible;
	private int total;

	ListScrollListener(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		first = firstVisibleItem;
		visible = visibleItemCount;
		total = totalItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Skipped while total is 0, that is before any scroll was reported or while the list is
		// empty. For example, first 10 and visible 8 give a last visible position of 17.
		if (scrollState == SCROLL_STATE_IDLE && total > 0) {
			AbstractListActivity.handlePageScroll(activity, first, first + visible - 1, total);
		}
	}
}
