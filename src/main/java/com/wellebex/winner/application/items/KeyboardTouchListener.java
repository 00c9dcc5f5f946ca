/*
 * Shows a press preview for a key when a finger goes down and removes it when the finger lifts.
 */
package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

final class KeyboardTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	KeyboardTouchListener(MySoftKeyBoard softKeyBoard) {
		keyboard = softKeyBoard;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			MySoftKeyBoard.showPressPreview(keyboard, v);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			keyboard.dismissPressPreview();
		}
		// Returning false leaves the event unconsumed, so the key's own click handling still runs.
		return false;
	}
}
