package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on a field bound to a soft keyboard shows that keyboard instead of the system one; the
 * touch still goes to the field (focus, cursor).
 */
final class EditTextTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;
	final HsNumSoftKeyBoard numKeyboard;

	EditTextTouchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
		this.numKeyboard = null;
	}

	EditTextTouchListener(HsNumSoftKeyBoard numKeyboard) {
		this.keyboard = null;
		this.numKeyboard = numKeyboard;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (keyboard != null && !keyboard.isKeyboardShowing()) {
				// the field the keyboard serves: showKeyboard hides the system keyboard from it
				keyboard.inputEdit = (EditText) v;
				keyboard.showKeyboard();
			} else if (numKeyboard != null) {
				numKeyboard.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}
}
