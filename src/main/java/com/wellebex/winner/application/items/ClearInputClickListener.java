/*
 * Handles taps on the keyboard's clear-input button: it empties the code field, drops the result
 * list and the pending quote request, then shows the search history again.
 */
package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * 清空输入框按钮的处理器
 * 
 */
final class ClearInputClickListener implements android.view.View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	ClearInputClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.clear_input:
			// codeEdit may be null; the list, the request and the history are reset either way.
			if (keyBoard.codeEdit != null) {
				keyBoard.codeEdit.setText("");
				keyBoard.stockList.setAdapter(null);
			}
			keyBoard.stockList.setAdapter(null);
			keyBoard.quoteRequest = null;
			keyBoard.refreshSearchHistory();
			break;
		}

	}
}
