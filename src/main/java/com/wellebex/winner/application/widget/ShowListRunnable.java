package com.wellebex.winner.application.widget;

/**
 * Told by a ListViewInterceptor, while a row is dragged, each time it moves over another row:
 * from the position it was over to the one it is over now.
 */
public interface ShowListRunnable {

	void onItemDragged(int position, int location);
}
