package com.wellebex.api.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Debt flow of a margin account, function 728.
 */
public class DebtFlowQuery extends BizPacket {

	public DebtFlowQuery() {
		super(112, 728);
	}

	public DebtFlowQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(728);
	}
}
