package com.wellebex.winner.application.widget;

/**
 * Told which rows of a list show after it scrolled: MyContainner hands on the first row and how
 * many show, onScroll takes the first and the last.
 */
public interface ListScrollListener {

	default void onScrolled(int firstVisibleItem, int visibleItemCount) {
		onScroll(firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
	}

	void onScroll(int firstVisibleItem, int lastVisibleItem);
}
