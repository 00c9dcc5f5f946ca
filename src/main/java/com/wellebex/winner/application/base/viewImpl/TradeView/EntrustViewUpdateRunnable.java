/*
 * Runnable that applies a pushed quote to EntrustView. It stops when the push or the view's stock
 * is missing, or when the push does not load for the stock's product; otherwise it sets the
 * current price, clears the percent text and refreshes the five-price view with both.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class EntrustViewUpdateRunnable implements Runnable {
	
	final EntrustView entrustView;
	final PushDataMessage response;

	EntrustViewUpdateRunnable(EntrustView entrustView, PushDataMessage response) {
		this.entrustView = entrustView;
		this.response = response;
	}

	@Override
	public void run() {
		if (response == null) {
			return;
		}
		if (entrustView.stockInfo == null) {
			return;
		}
		if (!response.loadStockInfo(entrustView.stockInfo.getProduct())) {
			return;
		}
		entrustView.stockInfo.setCurrentPrice(response.getPriceChange());
		entrustView.stockInfo.setPercentText(null);
		entrustView.fivePriceView.onFutureQuoteUpdated(entrustView.stockInfo, response);
	}
}
