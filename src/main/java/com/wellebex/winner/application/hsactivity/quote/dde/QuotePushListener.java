package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.net.connection2.Request;
import com.wellebex.protocol.message.impl.body.quote.DdeFlowData;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Receives the money flow pushes (105) the DDE screen subscribed to and hands them to the screen.
 */
final class QuotePushListener extends Request {
	final StockDDEActivity activity;

	QuotePushListener(StockDDEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseMessage message) {
		if (message.getFunctionId() == 105) {
			StockDDEActivity.postFlowData(activity, new DdeFlowData(message.getBody()));
		}
	}
}
