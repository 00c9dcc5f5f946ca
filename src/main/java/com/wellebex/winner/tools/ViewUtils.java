package com.wellebex.winner.tools;

import android.widget.Button;

/**
 * Sets a button's state: style 2 is a submit that is under way, which the button shows disabled.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	public static void updateButton(Button button, int style, boolean enabled) {
		button.setEnabled(enabled);
		button.setSelected(style == 2 && !enabled);
	}
}
