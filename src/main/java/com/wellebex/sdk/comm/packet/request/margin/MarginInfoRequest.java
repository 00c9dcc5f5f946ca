package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Assets of the margin account (function 705 on sub-system 112).
 */
public final class MarginInfoRequest extends BizPacket {

	public MarginInfoRequest() {
		super(112, 705);
	}

	public MarginInfoRequest(byte[] data) {
		super(data);
		setFunctionId(705);
	}
}
