package com.wellebex.api.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Collateral transfers of a margin account, function 713.
 */
public class CollateralTransferQuery extends BizPacket {

	public CollateralTransferQuery() {
		super(112, 713);
	}

	public CollateralTransferQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(713);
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

	public final void setQueryMode(String value) {
		if (null != records) {
			records.addField("query_mode");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_mode", value);
		}
	}
}
