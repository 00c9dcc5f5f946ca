package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 401. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ExchangeTypeRequest3 extends BizPacket {

	public ExchangeTypeRequest3() {
		super(401);
	}

	public ExchangeTypeRequest3(byte[] data) {
		super(data);
		setFunctionId(401);
	}
}
