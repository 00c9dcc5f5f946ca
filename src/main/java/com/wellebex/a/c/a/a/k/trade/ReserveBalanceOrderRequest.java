/*
 * Sends function 28524 with stock code, valid date and reserve balance, each passed as a string to
 * the inherited setField; it has only the no-argument constructor.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash change (function 28524).
 */
public final class ReserveBalanceOrderRequest extends BizPacket {

	public ReserveBalanceOrderRequest() {
		super(28524);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setValidDate(String value) {
		setField("valid_date", value);
	}

	public final void setReserveBalance(String value) {
		setField("reserve_balance", value);
	}
}
