/*
 * Sends the 9122 query with no fields set here, and reads enable_balance as text, unparsed, from a
 * reply parsed by the byte constructor.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option fund balance query (function 9122).
 */
public final class FundBalanceResponse extends BizPacket {

	public FundBalanceResponse() {
		super(9122);
	}

	public FundBalanceResponse(byte[] data) {
		super(data);
		setFunctionId(9122);
	}

	public final String getEnableBalance() {
		return getField("enable_balance");
	}
}
