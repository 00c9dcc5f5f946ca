package com.wellebex.winner.views.tab;

/**
 * Told the index of the tab that was selected.
 */
public interface TabChangeListener {

	void onTabSelected(int index);
}
