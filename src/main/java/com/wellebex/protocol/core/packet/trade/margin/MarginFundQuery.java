package com.wellebex.protocol.core.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Margin query whose reply the financing-buy screen lists (its query function 715, the
 * financing objects).
 */
public class MarginFundQuery extends BizPacket {

	public MarginFundQuery() {
		super(112, 715);
	}

	public MarginFundQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(715);
	}
}
