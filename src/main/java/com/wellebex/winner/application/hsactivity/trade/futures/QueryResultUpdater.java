package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.protocol.message.quote.PushDataMessage;

/**
 * Applies a pushed quote to the entrust screen when it matches the current stock's market.
 */
final class QueryResultUpdater implements Runnable {
	QueryResultUpdater(FuturesPuTongWeiTuoActivity activity, PushDataMessage result) {
		this.activity = activity;
		this.result = result;
	}

	public final void run() {
		if (result.loadStockInfo(activity.stockInfo.getMarket())) {
			activity.stockInfo.setName(result.getStockName());
			// The code is reset to null after the name is set from the push.
			activity.stockInfo.assignCode(null);
			FuturesPuTongWeiTuoActivity.showQuote(activity, result);
		}
	}

	final PushDataMessage result;
	final FuturesPuTongWeiTuoActivity activity;
}
