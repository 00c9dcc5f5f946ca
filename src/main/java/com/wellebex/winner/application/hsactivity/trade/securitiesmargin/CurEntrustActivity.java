/*
 * Margin view of today's orders: it reuses the stock today-orders screen and replaces only the
 * query sent on resume.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券-当日委托
 * 
 */
public class CurEntrustActivity extends STTodayEntrustActivity {

	/**
	 * Shows progress, then asks for today's orders, whose reply goes to the inherited
	 * responseListener; returns true.
	 */
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TradeRequests.queryTodayOrders(responseListener);
		return true;
	}

}
