package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Handler;

import com.wellebex.sdk.comm.data.packet.biz.thirdmarket.QuotePageRequest;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.query.PagingCallback;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * Paging callback that asks for one page of quotes for the sell page.
 */
final class FixPriceSellListener implements PagingCallback {

	final NewthridmarketFixPriceSellPage page;
	final Handler handler;
	FixPriceSellListener(NewthridmarketFixPriceSellPage page, Handler handler) {
		this.page = page;
		this.handler = handler;
	}

	@Override
	public final void loadPage() {
		QuotePageRequest request = new QuotePageRequest();
		((TradeQueryController) page.queryHelper).parsePageIndex(request);
		// Response goes to the given handler rather than the page's listener.
		TradeRequests.sendVdRequest(request, "", "", handler);
	}
}
