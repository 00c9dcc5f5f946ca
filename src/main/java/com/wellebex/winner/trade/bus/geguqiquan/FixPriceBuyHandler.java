/*
 * Passes network replies for the fixed-price buy page's quote list to that page's list controller.
 * A null reply is treated as an error, and only function 393 replies are passed on.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.crash.ResponseHandler;

final class FixPriceBuyHandler extends ResponseHandler {

	final NewthridmarketFixPricePage page;
	FixPriceBuyHandler(NewthridmarketFixPricePage page) {
		this.page = page;
	}

	@Override
	public final void onFinished() {
		((TradeQueryController) page.queryHelper).onError();
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		// A null payload takes the same path as onFinished, so the controller sees an error.
		if (response == null) {
			onFinished();
			return;
		}

		// Replies with any other function id are dropped without notice.
		if (response.getFunctionId() == 393) {
			((TradeQueryController) page.queryHelper).onResponse(response);
		}
	}
}
