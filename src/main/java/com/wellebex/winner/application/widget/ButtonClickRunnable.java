/*
 * Runnable that, when run, clicks the stored Button through performClick, so its click listener
 * fires as if the user had tapped it.
 */
package com.wellebex.winner.application.widget;

import android.widget.Button;

final class ButtonClickRunnable implements Runnable {
	final HsTabView4NinePatch patch;
	final Button button;

	ButtonClickRunnable(HsTabView4NinePatch hsTabView4NinePatch, Button btn) {
		this.patch = hsTabView4NinePatch;
		this.button = btn;
	}

	public final void run() {
		// 像点击按钮一样点击那个button
		button.performClick();
	}
}
