package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit stock-holder accounts, function 407.
 */
public class CreditStockHolderRequest extends BizPacket {

	public CreditStockHolderRequest() {
		super(112, 407);
	}

	public CreditStockHolderRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(407);
	}
}
