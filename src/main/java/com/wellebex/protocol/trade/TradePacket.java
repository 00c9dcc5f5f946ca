package com.wellebex.protocol.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Business packet of the trade functions (system 103, as BizPacket), built from a function number
 * or decoded from a reply body.
 */
public class TradePacket extends BizPacket {

	public TradePacket(int funcNo) {
		super(funcNo);
	}

	public TradePacket(byte[] body) {
		super(body);
	}
}
