package com.wellebex.winner.views.tab;

import android.os.Bundle;

/**
 * The screen that holds tab pages: a page asks it to switch to another tab (by name) with
 * arguments. Screens name the method switchToTab or openTab.
 */
public interface TabContext {

	default void switchToTab(String tab, Bundle args) {
		openTab(tab, args);
	}

	default void openTab(String tab, Bundle args) {
	}
}
