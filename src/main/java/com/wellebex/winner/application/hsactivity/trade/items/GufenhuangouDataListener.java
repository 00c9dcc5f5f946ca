/*
 * Data listener that keeps each loaded StockQueryRequest as the view's holdingQuery; onClear
 * leaves that value as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;

final class GufenhuangouDataListener implements TradeDataListener {
	final TradeETFgufenhuangouView view;

	GufenhuangouDataListener(TradeETFgufenhuangouView view) {
		this.view = view;
	}

	public final void onClear() {
	}

	public final void onDataLoaded(StockQueryRequest result) {
		this.view.holdingQuery = result;
	}
}
