/*
 * Gives the fixed-price sell page's list controller a paging callback. Each loadPage call builds a
 * function 393 request, lets the controller add its paging parameters, and sends it so the reply
 * reaches the sell handler.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Handler;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.query.PagingCallback;
import com.wellebex.winner.trade.query.TradeQueryController;

final class FixPriceSellListener implements PagingCallback {

	final NewthridmarketFixPriceSellPage page;
	final Handler handler;
	FixPriceSellListener(NewthridmarketFixPriceSellPage page, Handler handler) {
		this.page = page;
		this.handler = handler;
	}

	@Override
	public final void loadPage() {
		// Function 393: one page of the transfer quotes.
		TableRow2 request = new TableRow2(103, 393);
		((TradeQueryController) page.queryHelper).addPagingParams(request);
		TradeRequests.sendRequest(request, handler, true);
	}
}
