package com.wellebex.winner.application.hsactivity.base.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Hands the replies to the announcement's requests to the announcement while it is shown.
 */
final class MarqueeHandler extends ResponseHandler {
	final MarqueeView view;

	MarqueeHandler(MarqueeView view) {
		this.view = view;
	}

	@Override
	public final void onSuccess(Message message) {
		if (view.announcement != null && message.obj instanceof ResponseMessage) {
			view.announcement.onResponse((ResponseMessage) message.obj);
		}
	}

	@Override
	public final void onFinished() {
	}
}
