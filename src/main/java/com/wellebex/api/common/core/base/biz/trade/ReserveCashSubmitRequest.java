/*
 * Sends function 28503 with the cash amount to set, as a string handed to the inherited setField.
 */
package com.wellebex.api.common.core.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash setting (function 28503).
 */
public final class ReserveCashSubmitRequest extends BizPacket {

	public ReserveCashSubmitRequest() {
		super(28503);
	}

	public final void setCashAmount(String value) {
		setField("cash_amount", value);
	}
}
