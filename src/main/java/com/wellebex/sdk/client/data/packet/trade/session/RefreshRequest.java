package com.wellebex.sdk.client.data.packet.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Quoted repurchase entrusts that can be renewed, function 7720.
 */
public class RefreshRequest extends TradePacket {

	public RefreshRequest() {
		super(7720);
	}

	public RefreshRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7720);
	}
}
