/*
 * Reacts to the SSL trade link coming up or going down, using TradeConnection's static fields as
 * the shared state.
 */
package com.wellebex.winner.connection;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.Logger2;

import java.util.Map;

/**
 * Flushes the requests parked by sendSsl once the SSL link is up and clears all SSL state when it
 * goes down.
 */
final class ConnectionListener implements
		com.wellebex.net.connection2.ConnectionListener {

	@Override
	public final void onConnect() {
		// With accounts present, a 104/233 record request is sent. sslOn is still false here, so
		// sendSsl parks it behind the earlier requests and the loop below sends it.
		if (WinnerApplication.getInstance().getTradeManager().getAccountList().size() > 0) {
			Handler handler = new Handler(WinnerApplication.getInstance()
					.getApplicationContext().getMainLooper());
			TradeConnection.sendRequest(new RecordPacket(104, 233), handler, false);
		}

		// Set before the flush so that requests sent from now on go straight to the link instead
		// of into the map.
		TradeConnection.sslOn = true;

		// 连接建立后发送等待中的请求
		synchronized (TradeConnection.pendingSslRequests) {
			for (Map.Entry<ResponseMessage, Handler> parked : TradeConnection.pendingSslRequests.entrySet()) {
				// Each parked request gets its own ConnectionHandler on its handler's looper, as
				// sendSsl does for a live link.
				TradeConnection.sslConnection.sendWithHandler(parked.getKey(),
						new ConnectionHandler(parked.getValue(), parked.getValue().getLooper()));
			}
			TradeConnection.pendingSslRequests.clear();
		}
	}

	@Override
	public final void onDisconnect() {
		Logger2.log("----------->建立交易连接失败");
		TradeConnection. sslOn = false;
		TradeConnection. sslConnection = null;
		// Parked requests are dropped without any response to their handlers.
		TradeConnection. pendingSslRequests.clear();
	}
}
