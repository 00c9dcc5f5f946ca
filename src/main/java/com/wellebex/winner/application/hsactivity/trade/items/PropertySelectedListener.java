package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.common.constants.AccountConstants;

/**
 * Choosing the entrust type: only the default (limit) type takes a price, so the price field is
 * enabled and shown for it and disabled and hidden for the market types.
 */
final class PropertySelectedListener implements AdapterView.OnItemSelectedListener {
	final TradeMarketEntrustView view;

	PropertySelectedListener(TradeMarketEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		boolean limitPrice = AccountConstants.DEFAULT_TYPE.equals(view.getLabel());
		view.priceInput.setEnabled(limitPrice);
		view.showMessage(limitPrice ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
