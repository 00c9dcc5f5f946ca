/*
 * Receives a loaded StockQueryRequest, or notice that the data was cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;

public interface TradeDataListener {
	void onDataLoaded(StockQueryRequest result);
	void onClear();
}
