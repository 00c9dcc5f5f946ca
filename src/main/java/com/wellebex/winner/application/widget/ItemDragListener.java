package com.wellebex.winner.application.widget;

/**
 * Told by a ListViewInterceptor, each step of a drag, that the dragged row moved from over
 * position from to over position to. Its users name the method onItemDropped or onStockReordered; the first hands on
 * to the second.
 */
public interface ItemDragListener {

	default void onItemDropped(int from, int to) {
		onStockReordered(from, to);
	}

	default void onStockReordered(int from, int to) {
	}
}
