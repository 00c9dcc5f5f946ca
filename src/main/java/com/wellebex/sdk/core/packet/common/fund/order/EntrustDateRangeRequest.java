/*
 * Request for fund history orders (function 834031), carrying begin and end dates as string
 * fields.
 */
package com.wellebex.sdk.core.packet.common.fund.order;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * History order query (function 834031).
 */
public final class EntrustDateRangeRequest extends BizPacket {

	public EntrustDateRangeRequest() {
		super(834031);
	}

	public final void setBeginDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
