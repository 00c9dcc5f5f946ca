package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Hands the replies to the entrust form's code lookups to the form.
 */
final class AmountTextWatcher extends ResponseHandler {
	final TradeNormalEntrustView view;

	AmountTextWatcher(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onSuccess(Message message) {
		if (message.obj instanceof ResponseMessage) {
			view.onReply((ResponseMessage) message.obj);
		}
	}

	@Override
	public final void onFinished() {
	}
}
