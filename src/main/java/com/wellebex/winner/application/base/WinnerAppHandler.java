/*
 * Application-wide handler that looks only at messages whose obj is a ResponseMessage and routes
 * them by function id. A 5006 reply is stored on the application as responseMessage and parsed as
 * a price table only to log its market count. A 300 reply goes to the config store. A 232 reply is
 * parsed as site info and its name stored as serverHostA or serverHostB, depending on which
 * pending request id it answers. A 654 reply's body is passed to a new MarkerRegistry.
 */
package com.wellebex.winner.application.base;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.fund.request.MarkerRegistry;
import com.wellebex.winner.model.SiteInfo;
import com.wellebex.winner.crash.Logger2;

/**
 * 程序全局 Handler
 * 
 */
final class WinnerAppHandler extends Handler {
	final WinnerApplication application;

	WinnerAppHandler(WinnerApplication application) {
		this.application = application;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage message = (ResponseMessage) msg.obj;
			if (message.getFunctionId() == 5006) {
				application.responseMessage = message;
				PriceTableMessage priceTable = new PriceTableMessage(
						message.getBody());
				Logger2.log(
						"初始化 市场数量",
						priceTable.getDetailList() != null ? ""
								+ priceTable.getDetailList().size() : "null");
			}
			// 5006 is checked by a separate if, so a 5006 reply also runs through this chain and
			// matches none of its branches.
			if (message.getFunctionId() == 300) {
				application.configStore.handleResponse(message);
			} else if (232 == message.getFunctionId()) {
				String serverName = new SiteInfo(message.getBody())
						.getSiteName();
				// A 232 reply that matches neither pending request id is dropped without marking
				// anything loaded or setting a host.
				if (message.getRequestId() == application.pendingRequestIdA) {
					application.markLoadedA();
					WinnerApplication.serverHostA = serverName;
				} else if (message.getRequestId() == application.pendingRequestIdB) {
					application.markLoadedB();
					WinnerApplication.serverHostB = serverName;
				}
			} else if (message.getFunctionId() == 654) {
				new MarkerRegistry(message.getBody());
			}
		}
	}
}
