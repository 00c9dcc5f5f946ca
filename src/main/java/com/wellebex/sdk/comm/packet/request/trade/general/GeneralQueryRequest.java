package com.wellebex.sdk.comm.packet.request.trade.general;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Client summary (function 7700).
 */
public final class GeneralQueryRequest extends BizPacket {

	public GeneralQueryRequest() {
		super(7700);
	}

	public GeneralQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7700);
	}
}
