package com.wellebex.winner.application.widget;

/**
 * Told the index of the tab switched to; users name the method onTabSwitched, onTabSelected or
 * onPageSelected.
 */
public interface TabSwitchListener {

	default void onTabSwitched(int index) {
		onTabSelected(index);
	}

	default void onTabSelected(int index) {
		onPageSelected(index);
	}

	default void onPageSelected(int index) {
	}
}
