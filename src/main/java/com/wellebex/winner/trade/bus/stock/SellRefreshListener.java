package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.BatchCallback;

final class SellRefreshListener implements BatchCallback {
	final TradeStockEntrustSellPage page;

	SellRefreshListener(TradeStockEntrustSellPage page) {
		this.page = page;
	}

	@Override
	public final void onRefresh() {
		page.resetStock(true);
	}
}
