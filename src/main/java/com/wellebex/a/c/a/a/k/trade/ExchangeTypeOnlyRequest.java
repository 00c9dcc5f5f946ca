package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Vote meeting list in single-stock mode (function 28557).
 */
public final class ExchangeTypeOnlyRequest extends BizPacket {

	public ExchangeTypeOnlyRequest() {
		super(28557);
	}
}
