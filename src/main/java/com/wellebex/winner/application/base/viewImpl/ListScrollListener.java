/*
 * Keeps the latest scroll position from onScroll so that, once scrolling stops, it can pass the
 * visible range to AbstractListView.checkPageEdge.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.widget.AbsListView;

/**
 * When the list stops at either end, turns the page (AbstractListView.checkPageEdge).
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	final AbstractListView view;
	/**
	 * These are cached because onScrollStateChanged is not given the visible range.
	 */
	private int first;
	private int visible;
	private int total;

	ListScrollListener(AbstractListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		first = firstVisibleItem;
		visible = visibleItemCount;
		total = totalItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView list, int scrollState) {
		// A total of 0 means an empty list, so no page check is made.
		if (scrollState == SCROLL_STATE_IDLE && total > 0) {
			// The last visible index is first + visible - 1: with first 10, visible 8 and total 18
			// it is 17, the last row.
			view.checkPageEdge(first, first + visible - 1, total);
		}
	}
}
