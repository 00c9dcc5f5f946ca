/*
 * Receives the reply to the reserved-message save for ReservedInfoEditActivity. It hides the
 * progress dialog when the request finishes. On success it also updates the session and shows a
 * message whose confirmation resets the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class SaveResultHandler extends ResponseHandler {
	
	final ReservedInfoEditActivity activity;
	SaveResultHandler(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message event) {
		activity.dismissProgressDialog();
		
		// Updates the session's copy with the submitted text, so later reads of the session return
		// the new value.
		activity.accountInfo.setUserReserveMesg(activity.reservedInfo);
		StringUtils.showMessage(activity, "预留信息修改成功!", new ResetDialogListener(this));
	}
}
