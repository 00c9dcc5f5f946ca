package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC holdings (function 7905) of a fund account.
 */
public final class OtcHoldingQuery extends BizPacket {

	public OtcHoldingQuery() {
		super(7905);
	}

	public OtcHoldingQuery(byte[] data) {
		super(data);
		setFunctionId(7905);
	}
}
