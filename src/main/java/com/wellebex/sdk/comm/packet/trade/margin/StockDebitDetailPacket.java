package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Short-selling contracts already closed (function 706) between two dates; query_type "0"
 * lists the contracts still open as well.
 */
public final class StockDebitDetailPacket extends BizPacket {

	public StockDebitDetailPacket() {
		super(112, 706);
	}

	public StockDebitDetailPacket(byte[] data) {
		super(data);
		setFunctionId(706);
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
