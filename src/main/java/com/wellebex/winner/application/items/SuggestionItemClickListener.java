/*
 * Turns a tap on a search result into a stock selection. The row's label is split on
 * MySoftKeyBoard.separator, and its first piece is passed as the code, together with the row's
 * quote, to handleStockCode.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final MySoftKeyBoard keyBoard;

	SuggestionItemClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
		// String.split treats separator as a regular expression. The length check skips taps
		// beyond the current entries array.
		if (keyBoard.stockEntries != null && keyBoard.stockEntries.length >= i + 1
				&& keyBoard.stockEntries[i].label.split(MySoftKeyBoard.separator).length > 0) {
			String code = keyBoard.stockEntries[i].label.split(MySoftKeyBoard.separator)[0];
			if (code != null) {
				MySoftKeyBoard.handleStockCode(keyBoard, code, keyBoard.quotes[i]);
			}
		}
	}
}
