/*
 * Handles network replies for the futures trade screen. A non-zero status hides the progress
 * dialog and toasts the error text. Otherwise, for function id 1500 with a body, it parses a
 * FuturesPositionRequest and loads it into the current account's agreements when it has response
 * data.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.NetworkEvent;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.application.base.WinnerApplication;

final class FuturesTradeHandler extends Handler {
	final FuturesTradeActivity activity;

	FuturesTradeHandler(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		NetworkEvent event = (NetworkEvent) message.obj;
		if (event.getStatus() != 0) {
			this.activity.dismissProgressDialog();
			String errorInfo = event.getErrorInfo();
			this.activity.showToast(errorInfo);
		} else {
			int functionId = event.getFunctionId();
			byte[] body = event.getMessageBody();
			// The dialog is hidden before the body check, so a reply with no body still clears it.
			this.activity.dismissProgressDialog();
			if (body != null) {
				switch (functionId) {
				default:
					break;
					
				case 1500:
					FuturesPositionRequest futuresMoneyQuery = new FuturesPositionRequest(
							body);
					if (futuresMoneyQuery.getResponseData() != null) {
						WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
								.loadAgreements(futuresMoneyQuery);
					}
					break;
				}
			}
		}
	}
}
