package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financing contracts already closed (function 720) between two dates; query_type "0"
 * lists the contracts still open as well.
 */
public final class FinanceDebitDetailPacket extends BizPacket {

	public FinanceDebitDetailPacket() {
		super(112, 720);
	}

	public FinanceDebitDetailPacket(byte[] data) {
		super(data);
		setFunctionId(720);
	}

	public final void setStartDate(String value) {
		setField("start_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}
}
