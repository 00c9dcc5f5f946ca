/*
 * Selection callback for OptionEntrustView that writes a chosen code into contractEdit; account
 * selections are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.client.StockPosition;

final class OptionEntrustCallback implements SelectionCallback {
	final OptionEntrustView view;

	OptionEntrustCallback(OptionEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onCodeSelected(String code) {
		this.view.contractEdit.setText(code);
	}

	@Override
	public final void onAccountSelected(StockPosition position) {
	}
}
