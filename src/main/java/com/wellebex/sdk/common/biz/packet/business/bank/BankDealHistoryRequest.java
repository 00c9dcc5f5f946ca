package com.wellebex.sdk.common.biz.packet.business.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank product history deal query (function 10932).
 */
public final class BankDealHistoryRequest extends BizPacket {

	public BankDealHistoryRequest() {
		super(10932);
	}

	public final void setBeginDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
