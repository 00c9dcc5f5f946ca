package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF history entrust query (function 7752, with the dates as ETFHisEntrustQueryActivity sends them).
 */
public final class EtfHisEntrustQueryPacket extends BizPacket {

	public EtfHisEntrustQueryPacket() {
		super(7752);
	}

	public final void setStartDate(String value) {
		setField("start_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
