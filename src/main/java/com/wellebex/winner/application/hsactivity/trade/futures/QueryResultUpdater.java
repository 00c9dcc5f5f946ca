/*
 * Runnable that applies a pushed quote to a FuturesPuTongWeiTuoActivity. Only when the push
 * message loads data for the activity's stock market does it set the current price, clear the
 * percent text and redraw the quote with showQuote.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class QueryResultUpdater implements Runnable {
	QueryResultUpdater(FuturesPuTongWeiTuoActivity activity, PushDataMessage result) {
		this.activity = activity;
		this.result = result;
	}

	public final void run() {
		if (result.loadStockInfo(activity.stockInfo.getMarket())) {
			activity.stockInfo.setCurrentPrice(result.getLastPrice());
			activity.stockInfo.setPercentText(null);
			FuturesPuTongWeiTuoActivity.showQuote(activity, result);
		}
	}

	final PushDataMessage result;
	final FuturesPuTongWeiTuoActivity activity;
}
