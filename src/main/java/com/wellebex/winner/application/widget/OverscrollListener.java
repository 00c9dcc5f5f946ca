package com.wellebex.winner.application.widget;

/**
 * Told by a MovePageListView when it is pulled past its top (start: previous page) or bottom
 * (end: next page), how far, and which rows show after a scroll. Its users name the page methods
 * onPrevPage/onPreviousPage/prevPage and onNextPage/nextPage, and the scroll one onScroll; each
 * form hands on to the next.
 */
public interface OverscrollListener {

	default void onOverscrollStart() {
		onPrevPage();
	}

	default void onOverscrollEnd() {
		onNextPage();
	}

	default void onOverscroll(int deltaY, int maxOverscrollY) {
	}

	default void onPrevPage() {
		onPreviousPage();
	}

	default void onPreviousPage() {
		prevPage();
	}

	default void prevPage() {
	}

	default void onNextPage() {
		nextPage();
	}

	default void nextPage() {
	}

	default void onScrolled(int firstVisibleItem, int visibleItemCount) {
		onScroll(firstVisibleItem, visibleItemCount);
	}

	default void onScroll(int firstVisibleItem, int visibleItemCount) {
	}
}
