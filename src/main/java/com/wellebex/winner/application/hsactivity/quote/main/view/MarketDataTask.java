/*
 * Posted when a quote snapshot arrives: hands the snapshot and lead stock keys to the list, stores
 * the sector sort data under the sector title, then refreshes.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.marketdata.snapshot.QuoteView;

final class MarketDataTask extends RefreshTask {
	final QuoteDataHandler handler;
	final QuoteView data;
	
	MarketDataTask(QuoteDataHandler handler, QuoteView data) {
		super(handler.view);
		this.handler = handler;
		this.data = data;
	}

	@Override
	public final void run() {
		handler.view.quoteList.setDataSource(data, handler.view.indexQuotes);
		handler.view.quoteMap.put(HuShenMainView.blockName, handler.view.sortRequest);
		handler.view.refreshList();
		// Once every group title has data, auto-expansion is switched off.
		if (handler.view.quoteMap.size() == handler.view.groupTitles.size())
			handler.view.quoteList.disableAutoExpand();
	}
}
