package com.wellebex.winner.application.widget;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Told by an IndexStockListView which stocks it loaded, their keys, and the id of the quote
 * request sent for them.
 */
public interface IndexListListener {

	void onStocksLoaded(List<StockPosition> stocks, ArrayList<SecurityKey> keys, int requestId);
}
