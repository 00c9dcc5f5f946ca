/*
 * Adapts the entrust view's callback interface to the activity. A reset clears the stock, a picked
 * stock becomes the current one, and text events are passed to the activity's volume and price
 * checks.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustCallback;
import com.wellebex.winner.client.StockPosition;

/**
 * Forwards the entrust view callbacks to the activity; the code-changed event goes to
 * checkPrice.
 */
final class EntrustTradeListener implements TradeNormalEntrustCallback {

	final EntrustActivity	activity;

	
	
	EntrustTradeListener(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onReset() {
		// Passes false to clearStock, so the reset uses that flag's path in the activity rather
		// than a full clear.
		this.activity.clearStock(false);
	}



	@Override
	public final void onStockSelected(StockPosition stockInfo) {
		this.activity.setStock(stockInfo);
	}



	@Override
	public final void onCodeChanged(String value) {
		// The code-changed event goes to onVolumeChanged with the new text.
		this.activity.onVolumeChanged(value);
	}



	@Override
	public final void onTextChanged(String value) {
		// Every text change is passed straight to checkPrice, so that check runs once for each
		// edit.
		this.activity.checkPrice(value);
	}

}
