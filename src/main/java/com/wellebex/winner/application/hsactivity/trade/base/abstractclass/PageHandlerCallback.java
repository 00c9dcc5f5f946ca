/*
 * Response handler for an AbstractTradePage. Finish and success both dismiss the progress dialog,
 * and success passes a ResponseMessage payload to onPacketResult. Server errors are offered to the
 * page's handleErrorEvent first.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class PageHandlerCallback extends ResponseHandler {
	
	final AbstractTradePage page;

	PageHandlerCallback(AbstractTradePage page) {
		this.page = page;
	}

	@Override
	public final void onFinished() {
		page.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		page.dismissProgressDialog();
		if (msg != null && msg.obj != null
				&& msg.obj instanceof ResponseMessage) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			page.onPacketResult(response);
		}
	}

	@Override
	protected final void onServerError(ResponseMessage response) {
		// A false return means the page did not take the error, so the base ResponseHandler
		// handling runs instead.
		if (!page.handleErrorEvent(response)) {
			super.onServerError(response);
		}
	}

}
