package com.wellebex.sdk.comm.packet.request.trade.invest;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Details of the regular investment plans (function 7480).
 */
public final class InvestDetailRequest extends BizPacket {

	public InvestDetailRequest() {
		super(7480);
	}

	public InvestDetailRequest(byte[] data) {
		super(data);
		setFunctionId(7480);
	}
}
