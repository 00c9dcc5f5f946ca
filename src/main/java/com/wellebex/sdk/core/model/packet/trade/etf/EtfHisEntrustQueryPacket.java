package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF history entrust query (function 28431).
 */
public final class EtfHisEntrustQueryPacket extends BizPacket {

	public EtfHisEntrustQueryPacket() {
		super(28431);
	}

	public final void setStartDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
