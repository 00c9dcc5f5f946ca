/*
 * Wires the keyboard's close key to MySoftKeyBoard.hideKeyboard, the same call the enter key makes
 * when no search result applies.
 */
package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The keyboard's close key: hides the keyboard.
 */
final class ExitClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	ExitClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		keyBoard.hideKeyboard();
	}
}
