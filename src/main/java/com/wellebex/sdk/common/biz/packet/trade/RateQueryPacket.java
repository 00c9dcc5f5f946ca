package com.wellebex.sdk.common.biz.packet.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Margin rates, function 729.
 */
public class RateQueryPacket extends BizPacket {

	public RateQueryPacket() {
		super(112, 729);
	}

	public RateQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(729);
	}
}
