/*
 * Request for the ETF cash history entrust query (function 28531) over a date range.
 */
package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash history entrust query (function 28531).
 */
public final class EtfMoneyHisEntrustQueryPacket extends BizPacket {

	public EtfMoneyHisEntrustQueryPacket() {
		super(28531);
	}

	/**
	 * The start date goes out under the field name begin_date, not start_date.
	 */
	public final void setStartDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
