/*
 * Receives pushed quotes and forwards the bound product's last price to the view. Function 101
 * pushes are decoded only after the snapshot has set hasQuote. An update is posted only when the
 * push loads data for the bound product, and passing null as the name leaves the displayed name
 * unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;

final class QuoteOptionPushListener extends Request {
	
	final QuoteOptionObjectView view;
	
	QuoteOptionPushListener(QuoteOptionObjectView view) {
		this.view=view;
	}

	@Override
	public final void onResponse(ResponseMessage message) {
		if (message.getFunctionId() == 101 && view.hasQuote) {
			PushDataMessage pushMsg = new PushDataMessage(message.getBody());
			if (pushMsg.loadStockInfo(view.stock.getProduct())) {
				view.postQuoteUpdate(null, pushMsg.getLastPrice(), view.basePrice);
			}
		}
	}
}
