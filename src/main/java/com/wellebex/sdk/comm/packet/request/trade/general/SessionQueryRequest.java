package com.wellebex.sdk.comm.packet.request.trade.general;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Records of the quoted repo extensions (function 7727).
 */
public final class SessionQueryRequest extends BizPacket {

	public SessionQueryRequest() {
		super(7727);
	}

	public SessionQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7727);
	}
}
