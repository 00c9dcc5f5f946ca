package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;

/**
 * Keeps the stock record of the code typed in the cash subscription form, or drops it when the
 * code is cleared or not found.
 */
final class XianjinrengouDataListener implements TradeDataListener {
	final TradeETFxianjinrengouView view;

	XianjinrengouDataListener(TradeETFxianjinrengouView view) {
		this.view = view;
	}

	@Override
	public final void onDataLoaded(StockQueryRequest result) {
		view.balance = result;
		view.setAccountList(result.getExchangeType());
	}

	@Override
	public final void onClear() {
		view.balance = null;
	}
}
