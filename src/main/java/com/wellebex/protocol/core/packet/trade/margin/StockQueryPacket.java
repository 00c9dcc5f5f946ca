package com.wellebex.protocol.core.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Securities of a special margin account, function 741.
 */
public class StockQueryPacket extends BizPacket {

	public StockQueryPacket() {
		super(112, 741);
	}

	public StockQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(741);
	}
}
