package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.NetworkEvent;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Handles replies for futures trade requests. Only function 1500 is acted on, and other ids just
 * close the progress dialog.
 */
final class FuturesTradeHandler extends Handler {
	final FuturesTradeActivity activity;

	FuturesTradeHandler(FuturesTradeActivity a1) {
		this.activity = a1;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		NetworkEvent cmdh = (NetworkEvent) message.obj;
		// A non-zero error number means failure, so the server's error text is shown and the body
		// is not parsed.
		if (cmdh.getStatus() != 0) {
			this.activity.dismissProgressDialog();
			String s2 = cmdh.getErrorInfo();
			this.activity.showToast(s2);
		} else {
			int i1 = cmdh.getFunctionId();
			byte[] abyte0 = cmdh.getMessageBody();
			// The dialog is dismissed before the body check, so an empty reply still clears it.
			this.activity.dismissProgressDialog();
			if (abyte0 != null) {
				switch (i1) {
				default:
					break;
					
				case 1500:
					FuturesPositionRequest futuresMoneyQuery = new FuturesPositionRequest(
							abyte0);
					// The current account's futures money is only updated when the parsed reply
					// carries data, so an empty reply keeps the old value.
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
