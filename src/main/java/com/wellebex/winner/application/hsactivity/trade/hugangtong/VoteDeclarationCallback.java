/*
 * Handles the reply to a vote declaration. Every successful reply is decoded into a vote request
 * to read its request number, which is shown in a dialog whose button clears the form. The
 * declaration button is re-enabled both on success and on finish.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.VoteRequest;
import com.wellebex.winner.crash.ResponseHandler;

final class VoteDeclarationCallback extends ResponseHandler {

	final HKVoteDeclarationActivity activity;

	VoteDeclarationCallback(HKVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.declarationButton.setEnabled(true);
	}

	@Override
	public final void onSuccess(Message msg) {
		// Unlike the corporate-action callback, this handler checks no function id before
		// decoding.
		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] data = response.getData();
		VoteRequest requestCodeReturn = new VoteRequest(data);
		activity.showConfirmDialog("提示", "申报成功,请求号为:" + requestCodeReturn.getRequestId(),
				new VoteSuccessListener(this),
				false);
		activity.declarationButton.setEnabled(true);
	}	
}
