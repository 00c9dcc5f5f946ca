package com.wellebex.api.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Securities accepted as collateral, function 714.
 */
public class MarginTargetQuery extends BizPacket {

	public MarginTargetQuery() {
		super(112, 714);
	}

	public MarginTargetQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(714);
	}
}
