/*
 * Parses a 9131 reply body, sets the function id to 9131, and reads the entrust_no field; it only
 * wraps received bytes.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Covered option order reply (function 9131).
 */
public final class OptionEntrustDetailRequest extends BizPacket {

	public OptionEntrustDetailRequest(byte[] data) {
		super(data);
		setFunctionId(9131);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
