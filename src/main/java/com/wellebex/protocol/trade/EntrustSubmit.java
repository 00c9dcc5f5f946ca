package com.wellebex.protocol.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit-account (system 112) form of function 262: signs the delisting-period agreement
 * for a market; the general-account form is the packet of the same function in a.c.a.a.k.trade.
 * batch_info is "exchangeType,stockAccount".
 */
public final class EntrustSubmit extends BizPacket {

	public EntrustSubmit() {
		super(112, 262);
	}

	public EntrustSubmit(byte[] data) {
		super(data);
		setFunctionId(262);
	}

	public final void setBatchInfo(String value) {
		setField("batch_info", value);
	}
}
