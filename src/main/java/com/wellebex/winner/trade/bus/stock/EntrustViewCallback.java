/*
 * Adapter from entrust view events to page calls. Clearing calls onPageCreated, a reset calls
 * resetStock(false), and an input change calls onStockChanged. A selected position becomes the
 * page's stock, and a code change passes the entrust type to checkAndSubmit.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.trade.views.EntrustCallback;

final class EntrustViewCallback implements EntrustCallback {
	EntrustViewCallback(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onCleared() {
		page.onPageCreated();
	}

	@Override
	public final void onReset() {
		page.resetStock(false);
	}

	@Override
	public final void onInputChanged() {
		page.onStockChanged();
	}

	@Override
	public final void onStockSelected(StockPosition pos) {
		page.setStock(pos);
	}

	@Override
	public final void onCodeChanged(final String entrustType) {
		page.checkAndSubmit(entrustType);
	}
	final AbstractTradeStockEntrustPage page;
}
