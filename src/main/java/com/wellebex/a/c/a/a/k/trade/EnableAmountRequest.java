package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 13001. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EnableAmountRequest extends BizPacket {

	public EnableAmountRequest() {
		super(13001);
	}

	public EnableAmountRequest(byte[] data) {
		super(data);
		setFunctionId(13001);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}
}
