/*
 * Reacts to replies for a QuanYouHuiView's fund store update by showing the fund market page.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.config2.ShBankFundStore;

final class QuanYouHuiHandler extends Handler {
	final QuanYouHuiView view;

	QuanYouHuiHandler(QuanYouHuiView browser) {
		view = browser;
	}

	@Override
	public final void handleMessage(Message message) {
		// A what of 1 needs no payload; any other message must carry a ResponseMessage, and only
		// code 303 is saved and shown.
		if (message.what == 1) {
			view.onTabSelected();
		} else {
			ResponseMessage msg = (ResponseMessage) message.obj;
			if (msg.getErrorCode() == 303) {
				ShBankFundStore.getInstance().saveResponse(msg);
				view.onTabSelected();
			}
		}
	}
}
