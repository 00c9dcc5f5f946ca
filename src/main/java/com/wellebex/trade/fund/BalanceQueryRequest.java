package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund purchase reply (function 7402), carrying the serial number of the order.
 */
public final class BalanceQueryRequest extends BizPacket {

	public BalanceQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7402);
	}

	public final String getSerialNo() {
		return getField("allot_no");
	}
}
