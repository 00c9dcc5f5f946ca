package com.wellebex.winner.trade.query;

/**
 * Sends the request for the next page of a paged query; TradeQueryController calls it for the
 * first page and again each time the list is pulled up for more.
 */
public interface PagingCallback {
	void loadPage();
}
