package com.wellebex.protocol.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit-account (system 112) form of function 264: signs the risk-warning (ST) agreement
 * for a market; the general-account form is the packet of the same function in a.c.a.a.k.trade.
 * batch_info is "exchangeType,stockAccount".
 */
public final class EntrustQuery extends BizPacket {

	public EntrustQuery() {
		super(112, 264);
	}

	public EntrustQuery(byte[] data) {
		super(data);
		setFunctionId(264);
	}

	public final void setBatchInfo(String value) {
		setField("batch_info", value);
	}
}
