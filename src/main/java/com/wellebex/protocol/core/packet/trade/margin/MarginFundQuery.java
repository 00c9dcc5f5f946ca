package com.wellebex.protocol.core.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Funds of a margin account, function 705.
 */
public class MarginFundQuery extends BizPacket {

	public MarginFundQuery() {
		super(112, 705);
	}

	public MarginFundQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(705);
	}
}
