/*
 * Passes each ResponseMessage carried by a network reply to RepurchaseNormalView's static
 * handleResponse for the held view. Other or null message objects are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class NormalHandler extends ResponseHandler	 {

	private final RepurchaseNormalView view;

	NormalHandler(RepurchaseNormalView view) {
		this.view = view;
	}
	@Override
	public final void onFinished() {}
	@Override
	public final void onSuccess(Message message) {
		if(message.obj != null && message.obj instanceof ResponseMessage){
			ResponseMessage responseMessage = (ResponseMessage) message.obj;
			RepurchaseNormalView.handleResponse(view, responseMessage);
		}
	}

}
