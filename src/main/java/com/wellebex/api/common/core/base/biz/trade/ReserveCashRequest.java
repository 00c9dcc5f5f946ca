/*
 * Sends function 28504 with a cash amount, passed as a string, so the caller chooses its format.
 */
package com.wellebex.api.common.core.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash query (function 28504).
 */
public final class ReserveCashRequest extends BizPacket {

	public ReserveCashRequest() {
		super(28504);
	}

	public final void setCashAmount(String value) {
		setField("cash_amount", value);
	}
}
