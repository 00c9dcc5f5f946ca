package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.application.widget.ListScrollListener;

/**
 * Asks for another window of rows when the visible rows leave the loaded window.
 */
final class SinglePageScrollListener implements ListScrollListener {

	final AbstractSinglePageHListView owner;

	SinglePageScrollListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int lastVisibleItem) {
		if (owner.itemCount <= 0) {
			return;
		}
		if (owner.firstColumn < lastVisibleItem || owner.firstRow > firstVisibleItem) {
			int start = firstVisibleItem;
			// Near the end the window is pinned to the last listSize rows, never before 0.
			if (start + owner.listSize > owner.itemCount - 1) {
				start = Math.max(owner.itemCount - owner.listSize, 0);
			} else if (start - owner.margin > 0) {
				// Otherwise it begins margin rows above the first visible row.
				start -= owner.margin;
			}
			owner.startIndex = (short) start;
			owner.refreshPending = true;
			owner.requestData();
		}
	}
}
