/*
 * Routes server replies for the entrust screen. An empty reply only finishes the request. A reply
 * with a nonzero status goes to the error path. A reply whose function id matches the activity's
 * entrust function goes to onEntrustResponse, and any other reply goes to onResponse. Both the
 * error path and the empty reply end in onFinished, which closes the progress dialog and
 * re-enables the OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public final class EntrustResponseHandler extends ResponseHandler {

	final EntrustActivity	activity;



	public EntrustResponseHandler(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onFinished() {
		// Each step is guarded, so onFinished can be called more than once without dismissing a
		// missing dialog or posting needless UI work.
		if (this.activity.isProgressDialogShowing()) {
			this.activity.dismissProgressDialog();
		}

		if (!this.activity.isOkButtonEnabled()) {
			// The enable is posted to the UI thread rather than set directly, because this
			// callback may run off the UI thread.
			this.activity.runOnUiThread(new EntrustEnableRunnable(this.activity, true));
		}
	}



	@Override
	public final void onSuccess(Message message) {
		ResponseMessage result = (ResponseMessage) message.obj;
		
		// A null reply is treated as a finished request with nothing to show.
		if (result == null) {
			onFinished();
		} else if (result.getStatus() != 0) {
			// Any nonzero status counts as a server error, whatever the function id.
			onServerError(result);
		} else if (result.getFunctionId() == this.activity.functionId) {
			// The button is re-enabled before onEntrustResponse runs, so the activity may disable
			// it again while it handles the result.
			this.activity.setOkButtonEnabled(true);
			this.activity.onEntrustResponse(result);
		} else {
			this.activity.onResponse(result);
		}
	}



	@Override
	protected final void onServerError(ResponseMessage result) {
		RecordPacket recordPacket = new RecordPacket(result.getBody());
		recordPacket.getErrorInfo();
		
		String errorNo = result.getErrorNo();
		// Replies for function id 7766 get a short toast. Every other failed reply is shown
		// through the activity's message display.
		if (result.getFunctionId() == 7766) {
			StringUtils.showToast(result.getErrorInfo());
		} else {
			this.activity.showMessage(result.getErrorInfo());
		}
		// Runs after the message is shown, so the progress dialog closes and the OK button comes
		// back for every server error.
		onFinished();
	}
}
