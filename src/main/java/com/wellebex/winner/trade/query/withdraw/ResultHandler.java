/*
 * Forwards network replies to the withdraw page. On success, the message payload is cast to a
 * ResponseMessage and passed to the page's handleResult; finishing does nothing.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class ResultHandler extends ResponseHandler {
	final TradeWithdrawPage page;

	ResultHandler(TradeWithdrawPage p) {
		page = p;
	}

	@Override
	public final void onFinished() {

	}

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage result = ((ResponseMessage) message.obj);
		page.handleResult(result);
	}
}
