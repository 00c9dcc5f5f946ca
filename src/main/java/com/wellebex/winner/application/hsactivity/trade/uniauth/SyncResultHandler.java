/*
 * Receives the reply to the dynamic password sync for DynamicPwdSynActivity, hiding its progress
 * dialog and reporting success.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class SyncResultHandler extends ResponseHandler {
	
	final DynamicPwdSynActivity activity;
	SyncResultHandler(DynamicPwdSynActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
		// Both passwords are cleared whenever the request finishes, while the token serial stays
		// filled for another attempt.
		activity.dynPwd1Edit.setText("");
		activity.dynPwd2Edit.setText("");
	}

	@Override
	public final void onSuccess(Message event) {
		activity.dismissProgressDialog();
		StringUtils.showMessage(activity, "同步成功!");
	}
}
