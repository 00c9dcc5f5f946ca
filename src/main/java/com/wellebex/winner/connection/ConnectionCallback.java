/*
 * Watches incoming push packets. When a function 202 packet's body has the ENUM_NEEQ_FC kind, it
 * asks TradeRequests to query notices with the handler given at construction.
 */
package com.wellebex.winner.connection;

import android.os.Handler;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.NeeqType;
import com.wellebex.fund.request.ResponsePacket;

final class ConnectionCallback extends Request {

	final Handler handler;

	ConnectionCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void onPacketReceived(ResponseMessage packet) {
		// Other function ids fall through with no action.
		switch (packet.getFunctionId()) {
		case 202: {
			ResponsePacket responsePacket = new ResponsePacket(packet.getBody());
			if (responsePacket.getKind() == NeeqType.ENUM_NEEQ_FC.getCode()) {
				TradeRequests.queryNotice(handler);
			}
		}
		}
	}
}
