package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit stocks, function 722.
 */
public class CreditStocksRequest extends BizPacket {

	public CreditStocksRequest() {
		super(112, 722);
	}

	public CreditStocksRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(722);
	}
}
