/*
 * Handles the server reply to a corporate-action declaration. It re-enables the activity's declare
 * button both on finish and on success. Only for a reply with function id 282 does it decode the
 * returned bytes to read the request number and show it in a dialog whose button clears the form.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.HkdcReportRequest;
import com.wellebex.winner.crash.ResponseHandler;

final class CompanyActionCallback extends ResponseHandler {

	final HKCompanyActionDeclarationActivity activity;

	CompanyActionCallback(HKCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.declareButton.setEnabled(true);
	}
	
	@Override
	public final void onSuccess(Message msg) {
		activity.declareButton.setEnabled(true);
		ResponseMessage message = (ResponseMessage) msg.obj;
		// Replies with any other function id get no dialog, though the button has already been
		// re-enabled above.
		if (282 == message.getFunctionId()) {
			byte[] data = message.getData();
			HkdcReportRequest req = new HkdcReportRequest(data);
			activity.showConfirmDialog("提示", "申报成功,请求号为:" + req.getRequestId(),
					new CompanyActionSuccessListener(this),
					false);
		}
	}
}
