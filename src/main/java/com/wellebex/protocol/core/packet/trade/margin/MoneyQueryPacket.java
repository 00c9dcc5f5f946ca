package com.wellebex.protocol.core.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Funds of a special margin account, function 740.
 */
public class MoneyQueryPacket extends BizPacket {

	public MoneyQueryPacket() {
		super(112, 740);
	}

	public MoneyQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(740);
	}
}
