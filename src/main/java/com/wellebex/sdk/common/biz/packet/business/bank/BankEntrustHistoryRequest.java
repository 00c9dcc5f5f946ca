package com.wellebex.sdk.common.biz.packet.business.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank product history entrust query (function 10933).
 */
public final class BankEntrustHistoryRequest extends BizPacket {

	public BankEntrustHistoryRequest() {
		super(10933);
	}

	public final void setBeginDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
