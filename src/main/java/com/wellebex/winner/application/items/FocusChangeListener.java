package com.wellebex.winner.application.items;

import android.view.View;

/**
 * A field of HsNumSoftKeyBoard that takes the focus becomes the one typed into.
 */
final class FocusChangeListener implements View.OnFocusChangeListener {
	final HsNumSoftKeyBoard board;

	FocusChangeListener(HsNumSoftKeyBoard board) {
		this.board = board;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			HsNumSoftKeyBoard.onEditTextFocused(board, v);
		}
	}
}
