/*
 * Closes the progress dialog on every message, then decodes only a 651 response body as FundInfo
 * and passes it to the activity's showFunds; any other message only ends the wait.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.fund.request.FundInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Shows the 651 reply in the company's fund list.
 */
final class FundCompanyDetailHandler extends Handler {
	final FundCompanyDetailActivity activity;

	FundCompanyDetailHandler(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		if (msg.obj instanceof ResponseMessage && ((ResponseMessage) msg.obj).getFunctionId() == 651) {
			activity.showFunds(new FundInfo(((ResponseMessage) msg.obj).getBody()));
		}
	}
}
