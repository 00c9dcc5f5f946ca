package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Holdings of the margin account (function 403 on sub-system 112).
 */
public final class MarginHoldingQuery extends BizPacket {

	public MarginHoldingQuery() {
		super(112, 403);
	}

	public MarginHoldingQuery(byte[] data) {
		super(data);
		setFunctionId(403);
	}
}
