/*
 * Receives replies to the cancel request: progress is dismissed on finish and on success, and only
 * a reply with function id 719 triggers a refresh and a success alert.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class EntrustResultCallback extends ResponseHandler {
	final DanBWCheDanActivity activity;

	EntrustResultCallback(final DanBWCheDanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(final Message msg) {
		activity.dismissProgressDialog();
		// Replies with any other function id only close the progress dialog.
		if (((ResponseMessage) msg.obj).getFunctionId() == 719) {
			activity.runOnUiThread(new CancelOrderRefreshTask(this));
			StringUtils.showAlert(activity, "撤单委托提交成功！",
					new CancelSuccessDialogListener(this));
		}
	}
}
