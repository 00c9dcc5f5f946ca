package com.wellebex.winner.application.widget;

/**
 * Told by a ListViewInterceptor that a drag is over: the row dragged from position from was let
 * go over position to (the dragged row leaves its place in the list).
 */
public interface ItemRemoveListener {

	void onItemRemoved(int from, int to);
}
