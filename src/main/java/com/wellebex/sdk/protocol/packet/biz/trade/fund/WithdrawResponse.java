/*
 * Wraps received reply bytes, sets function 7404 on them, and reads back the entrust_no field of
 * the cancelled order.
 */
package com.wellebex.sdk.protocol.packet.biz.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund order cancel reply (function 7404).
 */
public final class WithdrawResponse extends BizPacket {

	public WithdrawResponse(byte[] data) {
		super(data);
		setFunctionId(7404);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
