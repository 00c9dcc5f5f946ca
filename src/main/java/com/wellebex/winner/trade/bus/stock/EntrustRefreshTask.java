/*
 * Runnable that applies a pushed quote message to the page's current stock, doing nothing when the
 * message or stock is null or the message cannot load the stock's product.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class EntrustRefreshTask implements Runnable {
	EntrustRefreshTask(AbstractTradeStockEntrustPage page, PushDataMessage entrust) {
		this.page = page;
		this.entrust = entrust;
	}

	@Override
	public final void run() {
		if (entrust == null || page.stock == null) {
			return;
		}
		if (!entrust.loadStockInfo(page.stock.getProduct()))
			return;
		// After a successful load, the price comes from the message, the percent text is cleared,
		// and the five-price view is redrawn from the same message.
		page.stock.setCurrentPrice(entrust.getLastPrice());
		page.stock.setPercentText(null);
		page.fivePriceView.onFutureQuoteUpdated(page.stock, entrust);
	}
	final PushDataMessage entrust;

	final AbstractTradeStockEntrustPage page;
}
