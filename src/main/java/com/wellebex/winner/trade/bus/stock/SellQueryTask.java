/*
 * Connects the batch-sell helper back to its sell page: when the helper finds no data, the page
 * requests base info again and shows its progress indicator.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;

final class SellQueryTask extends BatchSellTrader {
	final TradeStockEntrustSellPage page;

	SellQueryTask(TradeStockEntrustSellPage page, Context context) {
		super(context);
		this.page = page;
	}

	@Override
	protected final void onNoData() {
		page.requestBaseInfo();
		page.showProgress(true);
	}
}
