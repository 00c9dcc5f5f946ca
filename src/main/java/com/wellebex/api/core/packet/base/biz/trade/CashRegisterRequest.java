/*
 * Sends function 7474 with product code, reserve amount, status, account number and a begin and
 * end date, all strings given to setField without checks.
 */
package com.wellebex.api.core.packet.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product registration (function 7474).
 */
public final class CashRegisterRequest extends BizPacket {

	public CashRegisterRequest() {
		super(7474);
	}

	public final void setProductCode(String value) {
		setField("product_code", value);
	}

	public final void setReserveAmount(String value) {
		setField("reserve_amount", value);
	}

	public final void setStatus(String value) {
		setField("status", value);
	}

	public final void setAccountNo(String value) {
		setField("account_no", value);
	}

	/**
	 * The two dates are sent as given; nothing here checks that the begin date comes before the
	 * end date.
	 */
	public final void setBeginDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
