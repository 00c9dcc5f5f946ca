/*
 * Creates the function 7482 request with no fields of its own, either empty or parsed from
 * received bytes.
 */
package com.wellebex.sdk.comm.packet.request.trade.invest;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Regular investment plans (function 7482).
 */
public final class InvestQueryRequest extends BizPacket {

	public InvestQueryRequest() {
		super(7482);
	}

	public InvestQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7482);
	}
}
