/*
 * Serves both MySoftKeyBoard and HsNumSoftKeyBoard; exactly one of the two fields is set,
 * depending on which constructor was used.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * A long press on a keyboard's delete key empties the field being typed into.
 */
final class DeleteLongClickListener implements View.OnLongClickListener {
	final MySoftKeyBoard keyboard;
	final HsNumSoftKeyBoard numKeyboard;

	DeleteLongClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
		this.numKeyboard = null;
	}

	DeleteLongClickListener(HsNumSoftKeyBoard numKeyboard) {
		this.keyboard = null;
		this.numKeyboard = numKeyboard;
	}

	@Override
	public final boolean onLongClick(View v) {
		View focus;
		if (keyboard != null) {
			// With useCodeEdit set, the code field is cleared even when another view has focus.
			focus = keyboard.useCodeEdit ? keyboard.codeEdit : keyboard.activity.getCurrentFocus();
		} else {
			focus = numKeyboard.activity.getCurrentFocus();
		}
		if (focus instanceof EditText) {
			((EditText) focus).setText("");
			// True consumes the long press; a target that is not an EditText returns false.
			return true;
		}
		return false;
	}
}
