package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.core.net.packet.body.stock.query.StockQuery;

/**
 * Receives query results for a trade screen, or a signal to drop the previous result.
 */
public interface TradeDataListener {
	void onDataLoaded(StockQuery result);
	void onClear();
}
