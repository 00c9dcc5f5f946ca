package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The keyboard's enter key: in the search, opens the first stock found for the typed code;
 * otherwise it closes the keyboard.
 */
final class EnterClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	EnterClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		if (keyBoard.useCodeEdit && keyBoard.codeEdit != null && keyBoard.quotes != null && keyBoard.quotes.length > 0
				&& keyBoard.quotes[0] != null) {
			MySoftKeyBoard.handleStockCode(keyBoard, keyBoard.quotes[0].getCode(), keyBoard.quotes[0]);
		} else {
			keyBoard.hideKeyboard();
		}
	}
}
