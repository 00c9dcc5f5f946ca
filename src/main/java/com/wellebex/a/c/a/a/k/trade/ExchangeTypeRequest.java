package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Vote meeting list in meeting mode (function 7804).
 */
public final class ExchangeTypeRequest extends BizPacket {

	public ExchangeTypeRequest() {
		super(7804);
	}
}
