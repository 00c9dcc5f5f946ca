/*
 * After a resubmitted sell completes, resets the sell page's stock with the price kept, which also
 * clears the helper's seat filter.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.TradeCallback;

final class SellRefreshListener implements TradeCallback {
	final TradeStockEntrustSellPage page;

	SellRefreshListener(TradeStockEntrustSellPage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		page.resetStock(true);
	}
}
