package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option entrust query of the day (function 9112).
 */
public final class ExchangeFundAccountRequest extends BizPacket {

	public ExchangeFundAccountRequest() {
		super(9112);
	}
}
