/*
 * Refreshes the list after ranking data is stored, and stops auto-expansion once every group title
 * has data in quoteMap.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class MarketRefreshTask extends RefreshTask {
	final QuoteDataHandler handler;
	
	MarketRefreshTask(QuoteDataHandler handler) {
		super(handler.view);
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.view.refreshList();
		if (handler.view.quoteMap.size() == handler.view.groupTitles.size())
			handler.view.quoteList.disableAutoExpand();
	}
}
