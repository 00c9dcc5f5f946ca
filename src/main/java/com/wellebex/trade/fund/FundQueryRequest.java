/*
 * Sends the fund share query as function 7411, or wraps reply bytes under that id.
 */
package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund share query (function 7411).
 */
public final class FundQueryRequest extends BizPacket {

	public FundQueryRequest() {
		super(7411);
	}

	public FundQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7411);
	}
}
