package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 9876. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class HistoryQueryRequest extends BizPacket {

	public HistoryQueryRequest() {
		super(9876);
	}

	public HistoryQueryRequest(byte[] data) {
		super(data);
		setFunctionId(9876);
	}

	public final void setBeginDate(String value) {
		if (records != null) {
			records.addField("begin_date");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}

	public final void setEndDate(String value) {
		if (records != null) {
			records.addField("end_date");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}
