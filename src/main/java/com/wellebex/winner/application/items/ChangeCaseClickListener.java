/*
 * Flips the case of each single-letter key of MySoftKeyBoard in place by rewriting the key's
 * label.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * The keyboard's case key: switches its letter keys between lower and upper case.
 */
final class ChangeCaseClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	ChangeCaseClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		for (Button key : keyBoard.keyButtons) {
			if (key == null) {
				continue;
			}
			String text = key.getText().toString();
			// Keys whose text is longer than one character or is not a letter, such as digits,
			// keep their labels; null slots are skipped.
			if (text.length() == 1 && Character.isLetter(text.charAt(0))) {
				char c = text.charAt(0);
				key.setText(String.valueOf(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)));
			}
		}
	}
}
