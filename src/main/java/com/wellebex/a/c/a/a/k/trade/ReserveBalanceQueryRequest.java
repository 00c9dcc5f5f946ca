package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash withdraw booked (function 28524, which the change sends too; 28525 is the
 * new-share quota query).
 */
public final class ReserveBalanceQueryRequest extends BizPacket {

	public ReserveBalanceQueryRequest() {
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
