package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;

/**
 * The keys of HsNumSoftKeyBoard: a digit is typed, delete removes a character, cancel hides the
 * keyboard, next moves on (or submits on the last field).
 */
final class KeyClickListener implements View.OnClickListener {
	final HsNumSoftKeyBoard board;

	KeyClickListener(HsNumSoftKeyBoard board) {
		this.board = board;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.delete_btn) {
			HsNumSoftKeyBoard.deleteText(board);
		} else if (id == R.id.cancel_btn) {
			board.setVisibility(View.GONE);
		} else if (id == R.id.next_btn) {
			HsNumSoftKeyBoard.onNextClicked(board);
		} else {
			HsNumSoftKeyBoard.insertText(board, ((Button) v).getText().toString());
		}
	}
}
