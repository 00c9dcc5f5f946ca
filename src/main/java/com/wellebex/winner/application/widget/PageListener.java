package com.wellebex.winner.application.widget;

/**
 * Turns a paged list to its previous page (the list was pulled past its top) or its next page
 * (past its bottom). Its users name the methods onPrevPage/onPreviousPage/loadPreviousPage/
 * goPrevious and onNextPage/loadNextPage/goNext; each hands on to the next name.
 */
public interface PageListener {

	default void onOverscrollStart() {
		onPrevPage();
	}

	default void onOverscrollEnd() {
		onNextPage();
	}

	default void onPrevPage() {
		onPreviousPage();
	}

	default void onPreviousPage() {
		loadPreviousPage();
	}

	default void loadPreviousPage() {
		goPrevious();
	}

	default void goPrevious() {
	}

	default void onNextPage() {
		loadNextPage();
	}

	default void loadNextPage() {
		goNext();
	}

	default void goNext() {
	}
}
