package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC account information (function 7900) of a fund account.
 */
public final class OtcAccountInfoRequest extends BizPacket {

	public OtcAccountInfoRequest() {
		super(7900);
	}

	public OtcAccountInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7900);
	}
}
