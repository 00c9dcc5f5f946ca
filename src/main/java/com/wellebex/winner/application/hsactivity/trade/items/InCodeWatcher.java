package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A picked suggestion ("code-name") puts its code in the field and asks for that stock.
 */
final class InCodeWatcher implements AdapterView.OnItemClickListener {
	final TradeNormalEntrustView view;

	InCodeWatcher(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		String item = String.valueOf(parent.getItemAtPosition(position));
		int dash = item.indexOf('-');
		String code = dash > 0 ? item.substring(0, dash) : item;
		// The reply to this lookup selects the stock instead of only listing suggestions.
		view.pendingQuery = true;
		view.codeEdit.setText(code);
		view.codeEdit.setSelection(code.length());
		view.sendRequest(code);
	}
}
