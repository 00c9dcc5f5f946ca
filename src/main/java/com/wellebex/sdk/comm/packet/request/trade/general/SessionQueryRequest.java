package com.wellebex.sdk.comm.packet.request.trade.general;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Trading state of the markets (function 7720).
 */
public final class SessionQueryRequest extends BizPacket {

	public SessionQueryRequest() {
		super(7720);
	}

	public SessionQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7720);
	}
}
