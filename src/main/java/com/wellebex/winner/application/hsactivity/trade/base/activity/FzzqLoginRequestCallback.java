package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class FzzqLoginRequestCallback extends ResponseHandler {

	final FzzqLoginActivity activity;

	FzzqLoginRequestCallback(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Counts finished requests. When the fourth one finishes, downloadEI runs and the keyboard is
	 * attached to the captcha input.
	 */
	@Override
	public final void onFinished() {
		activity.pendingResultState++;
		activity.dismissProgressDialog();
		activity.handleFailure();
		if (activity.pendingResultState == 4) {
			activity.downloadEI();
			activity.keyBoard.attachInput(activity.captchaInput);
		}
	}

	@Override
	public final void onSuccess(Message m) {
		activity.dismissProgressDialog();
		ResponseMessage rm = ((ResponseMessage) m.obj);
		// Extras that are present and not "0" count as a failure. Null or "0" counts as success.
		if (rm.getExtras() != null && !"0".equals(rm.getExtras())) {
			activity.handleFailure();
		} else {
			activity.handleSuccess(rm);
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage rm) {
		activity.dismissProgressDialog();
		super.dispatchResponse(rm);
		activity.handleFailure();
	}
}
