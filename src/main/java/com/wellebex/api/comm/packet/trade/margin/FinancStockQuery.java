package com.wellebex.api.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financing contracts between two dates, function 721.
 */
public class FinancStockQuery extends BizPacket {

	public FinancStockQuery() {
		super(112, 721);
	}

	public FinancStockQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(721);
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
