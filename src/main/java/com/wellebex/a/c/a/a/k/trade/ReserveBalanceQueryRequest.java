package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash withdraw (function 28525).
 */
public final class ReserveBalanceQueryRequest extends BizPacket {

	public ReserveBalanceQueryRequest() {
		super(28525);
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
