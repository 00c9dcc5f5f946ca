/*
 * Response callbacks for a list view: a successful message goes to the owner's dispatchMessage, an
 * error response to its showErrorToast, and completion needs no action.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class TradeListHandler extends ResponseHandler {
	
	final TradeAbstractListView owner;
	
	TradeListHandler(TradeAbstractListView owner){
		this.owner = owner;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		owner.dispatchMessage(msg);
	}

	@Override
	public final void dispatchResponse(ResponseMessage msg) {
		owner.showErrorToast(msg);
	}
}
