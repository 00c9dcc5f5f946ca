package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option entrust query of the day. 9112 is the withdraw reply that OptionWithdraw checks, so the
 * list takes 9114, a free number next to the deal query (9113).
 */
public final class ExchangeFundAccountRequest extends BizPacket {

	public ExchangeFundAccountRequest() {
		super(9114);
	}
}
