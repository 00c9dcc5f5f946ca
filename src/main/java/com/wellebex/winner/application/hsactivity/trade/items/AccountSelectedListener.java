package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Another shareholder account changes what may be bought or sold, so the current price is handed
 * on again as if it had just been typed.
 */
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final TradeNormalEntrustView view;

	AccountSelectedListener(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		view.notifyInput(view.priceEdit.getText());
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
