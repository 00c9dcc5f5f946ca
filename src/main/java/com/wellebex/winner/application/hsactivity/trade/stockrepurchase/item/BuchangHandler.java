/*
 * Passes each ResponseMessage carried by a network reply to RepurchaseBuchangView's static
 * handleResponse for the held view. Replies whose object is null or of another type are ignored,
 * and onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class BuchangHandler extends ResponseHandler	 {

	private final RepurchaseBuchangView view;

	BuchangHandler(RepurchaseBuchangView view) {
		this.view = view;
	}
	@Override
	public final void onFinished() {}
	@Override
	public final void onSuccess(Message message) {
		if(message.obj != null && message.obj instanceof ResponseMessage){
			ResponseMessage responseMessage = (ResponseMessage) message.obj;
			RepurchaseBuchangView.handleResponse(view, responseMessage);
		}
	}

}
