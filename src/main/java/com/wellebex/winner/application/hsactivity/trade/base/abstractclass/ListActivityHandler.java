/*
 * Response handler for a TradeAbstractListActivity. Both finish and success dismiss the progress
 * dialog, and success then hands the message to dispatchResponse. Server errors go to
 * handleErrorMessage without the base class handling being called.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class ListActivityHandler extends ResponseHandler {
	final TradeAbstractListActivity activity;

	ListActivityHandler(TradeAbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		activity.dispatchResponse(msg);
	}

	@Override
	protected final void onServerError(ResponseMessage response) {
		activity.handleErrorMessage(response);
	}
}
