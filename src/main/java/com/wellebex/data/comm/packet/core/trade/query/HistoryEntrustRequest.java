package com.wellebex.data.comm.packet.core.trade.query;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Quoted repurchase entrusts between two dates, function 7750.
 */
public class HistoryEntrustRequest extends TradePacket {

	public HistoryEntrustRequest() {
		super(7750);
	}

	public HistoryEntrustRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7750);
	}

	public final void setBeginDate(String value) {
		if (null != records) {
			records.addField("begin_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}

	public final void setEndDate(String value) {
		if (null != records) {
			records.addField("end_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}
