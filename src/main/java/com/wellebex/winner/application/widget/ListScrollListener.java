package com.wellebex.winner.application.widget;

/**
 * Told which rows of a list show after it scrolled.
 */
public interface ListScrollListener {

	default void onScrolled(int firstVisibleItem, int lastVisibleItem) {
		onScroll(firstVisibleItem, lastVisibleItem);
	}

	void onScroll(int firstVisibleItem, int lastVisibleItem);
}
