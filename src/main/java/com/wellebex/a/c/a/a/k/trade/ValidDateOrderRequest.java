/*
 * Sends function 28522 with only a stock code, passed as a string to the inherited setField.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash valid date query (function 28522).
 */
public final class ValidDateOrderRequest extends BizPacket {

	public ValidDateOrderRequest() {
		super(28522);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
