/*
 * Passes network replies for the fixed-price sell page's quote list to that page's list
 * controller. A null reply is treated as an error, and only function 393 replies are passed on.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.crash.ResponseHandler;

final class FixPriceSellHandler extends ResponseHandler {

	final NewthridmarketFixPriceSellPage page;
	FixPriceSellHandler(NewthridmarketFixPriceSellPage page) {
		this.page = page;
	}

	@Override
	public final void onFinished() {
		((TradeQueryController) page.queryHelper).onError();
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response == null) {
			onFinished();
			return;
		}

		if (response.getFunctionId() == 393) {
			((TradeQueryController) page.queryHelper).onResponse(response);
			// Besides feeding the list, stores the reply body on the page as lastResponse, and
			// each later 393 reply replaces it.
			page.lastResponse = new TableRow2(response.getBody());
		}
	}
}
