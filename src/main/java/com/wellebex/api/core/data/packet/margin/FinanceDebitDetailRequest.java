package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financing debt details, function 720.
 */
public class FinanceDebitDetailRequest extends BizPacket {

	public FinanceDebitDetailRequest() {
		super(112, 720);
	}

	public FinanceDebitDetailRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(720);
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

	public final void setStartDate(String value) {
		if (null != records) {
			records.addField("start_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("start_date", value);
		}
	}
}
