package com.wellebex.protocol.comm.packet.trade.common.cash;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product history benefit query (function 28414, the list the history benefit screen reads).
 */
public final class HistoryBenefitRequest extends BizPacket {

	public HistoryBenefitRequest() {
		super(28414);
	}

	public final void setStartDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
