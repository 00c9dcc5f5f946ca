package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts of the margin login (function 407 on sub-system 112).
 */
public final class MarginSessionRequest extends BizPacket {

	public MarginSessionRequest() {
		super(112, 407);
	}

	public MarginSessionRequest(byte[] data) {
		super(data);
		setFunctionId(407);
	}
}
