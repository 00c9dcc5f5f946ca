package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option deal query of the day (function 9113).
 */
public final class FundAccountExchangeRequest extends BizPacket {

	public FundAccountExchangeRequest() {
		super(9113);
	}
}
