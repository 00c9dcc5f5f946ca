package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.core.net.packet.body.stock.query.StockQuery;

final class GufenhuangouDataListener implements TradeDataListener {
	final TradeETFgufenhuangouView view;

	GufenhuangouDataListener(TradeETFgufenhuangouView view) {
		this.view = view;
	}

	public final void onClear() {
	}

	public final void onDataLoaded(StockQuery result) {
		// Only stores the result; onClear leaves it in place.
		this.view.holdingQuery = result;
	}
}
