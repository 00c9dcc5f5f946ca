/*
 * BatchSellTrader for MarginStockSellActivity. Its onNoData hook closes the progress dialog, calls
 * onEntrustResume and then clears the stock with true, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;

final class MarginStockSellTask extends BatchSellTrader {

	final MarginStockSellActivity activity;

	MarginStockSellTask(MarginStockSellActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onNoData() {
		activity.dismissProgressDialog();
		activity.onEntrustResume();
		activity.clearStock(true);
	}

}
