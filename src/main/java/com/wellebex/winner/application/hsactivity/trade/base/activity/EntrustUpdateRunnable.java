/*
 * Applies a pushed quote to the selected stock when the push carries data for that stock's
 * security key. It updates the last price, drops the cached percent text and hands the push to the
 * five-price view if the view exists.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class EntrustUpdateRunnable implements Runnable {

	final PushDataMessage	response;
	final EntrustActivity	activity;



	EntrustUpdateRunnable(EntrustActivity activity, PushDataMessage response) {
		this.activity = activity;

		this.response = response;
	}



	@Override
	public final void run() {
		// loadStockInfo is called last, so it runs only when both the push and a selected stock
		// exist. A false return, meaning no data for this key, leaves the stock untouched.
		if (response != null && this.activity.stock != null && response.loadStockInfo(this.activity.stock.getSecurityKey())) {
			this.activity.stock.setCurrentPrice(response.getLastPrice());
			// Clears the cached percent text so it gets rebuilt with the new price.
			this.activity.stock.setPercentText(null);
			// The five-price view is optional; without it only the stock object is updated.
			if (this.activity.fivePriceView != null) {
				this.activity.fivePriceView.onFutureQuoteUpdated(this.activity.stock, response);
			}
		}
	}
}
