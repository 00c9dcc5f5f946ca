package com.wellebex.sdk.core.model.packet.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Repurchase calendar of the client, function 28539.
 */
public class RepurchaseCalendarRequest extends TradePacket {

	public RepurchaseCalendarRequest() {
		super(28539);
	}

	public RepurchaseCalendarRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28539);
	}
}
