package com.wellebex.winner.application.widget;

/**
 * Told the index of the mode (tab) chosen; users name the method onModeChanged or onChange.
 */
public interface ChangeListener {

	default void onModeChanged(int mode) {
		onChange(mode);
	}

	default void onChange(int mode) {
	}
}
