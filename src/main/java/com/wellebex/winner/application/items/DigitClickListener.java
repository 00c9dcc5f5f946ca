/*
 * Types the pressed key's own label through MySoftKeyBoard.inputText, so one listener serves every
 * such key.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * A digit or letter key: types its text.
 */
final class DigitClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	DigitClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		// The cast requires the view to be a Button.
		MySoftKeyBoard.inputText(keyBoard, ((Button) view).getText().toString());
	}
}
