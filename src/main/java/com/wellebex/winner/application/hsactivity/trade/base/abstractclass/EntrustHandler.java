/*
 * Passes each successful message whose obj is a ResponseMessage to the entrust page's
 * handleEntrustResponse. Other messages are dropped, and onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class EntrustHandler extends ResponseHandler {

	final WinnerTradeEntrustPage page;
	
	EntrustHandler(WinnerTradeEntrustPage page) {
		this.page = page;
	}
	
	@Override
	public final void onFinished() {

	}

	@Override
	public final void onSuccess(Message msg) {
		if (msg != null && msg.obj != null
				&& msg.obj instanceof ResponseMessage) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			page.handleEntrustResponse(response);
		}
	}
}
