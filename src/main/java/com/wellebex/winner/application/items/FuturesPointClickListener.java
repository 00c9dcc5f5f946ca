package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The futures keyboard's point key: types a decimal point.
 */
final class FuturesPointClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	FuturesPointClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		MySoftKeyBoard.inputText(keyBoard, ".");
	}
}
