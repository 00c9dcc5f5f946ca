/*
 * Reads a parsed 7475 reply; getSerialNo returns the allot_no field, not a field named serial_no.
 */
package com.wellebex.sdk.common.business.packet.trade.entrust;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund order reply (function 7475).
 */
public final class TradeResponse extends BizPacket {

	public TradeResponse(byte[] data) {
		super(data);
		setFunctionId(7475);
	}

	public final String getSerialNo() {
		return getField("allot_no");
	}
}
