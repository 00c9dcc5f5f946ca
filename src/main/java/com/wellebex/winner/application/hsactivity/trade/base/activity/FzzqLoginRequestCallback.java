/*
 * Network callback for the Fzzq login activity. Each callback dismisses the progress dialog, then
 * either resets the form through postUiReset or passes a successful response to
 * handleLoginResponse. onFinished also increments the activity's shared pendingResultState
 * counter, and that count decides when the captcha row appears.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class FzzqLoginRequestCallback extends ResponseHandler {

	final FzzqLoginActivity activity;

	FzzqLoginRequestCallback(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Counts finished requests. When the fourth one finishes, the captcha row is shown and the keyboard is
	 * attached to the captcha input.
	 */
	@Override
	public final void onFinished() {
		activity.pendingResultState++;
		activity.dismissProgressDialog();
		FzzqLoginActivity.postUiReset(activity);
		if (activity.pendingResultState == 4) {
			FzzqLoginActivity.showValidationRow(activity);
			activity.keyBoard.addEditText(activity.captchaInput);
		}
	}

	@Override
	public final void onSuccess(Message m) {
		activity.dismissProgressDialog();
		ResponseMessage rm = ((ResponseMessage) m.obj);
		// A non-null extras value other than "0" counts as a failure and only resets the form; a
		// null or "0" value goes on to handleLoginResponse.
		if (rm.getExtras() != null && !"0".equals(rm.getExtras())) {
			FzzqLoginActivity.postUiReset(activity);
		} else {
			FzzqLoginActivity.handleLoginResponse(activity, (ResponseEvent) rm);
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage rm) {
		activity.dismissProgressDialog();
		// The base handler dispatches first, and the form reset is posted only after it returns.
		super.dispatchResponse(rm);
		FzzqLoginActivity.postUiReset(activity);
	}
}
