package com.wellebex.sdk.protocol.packet.body.trade.transfer;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 502: asks the bank for the balance through the trade server; the reply carries the entrust number whose result is read later (501, or 1012 for futures).
 */
public final class TransferBalanceQueryPacket extends BizPacket {

	public TransferBalanceQueryPacket() {
		super(502);
	}

	public TransferBalanceQueryPacket(byte[] data) {
		super(data);
		setFunctionId(502);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
