/*
 * Passes the pressed key's label to MySoftKeyBoard.inputText, the same path DigitClickListener
 * uses, so the label text is what gets typed.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * A futures contract key: types the contract's code.
 */
final class FuturesKeyClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	FuturesKeyClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		MySoftKeyBoard.inputText(keyBoard, ((Button) view).getText().toString());
	}
}
