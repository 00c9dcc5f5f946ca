package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7722. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class FundFlowRequest extends BizPacket {

	public FundFlowRequest() {
		super(7722);
	}

	public FundFlowRequest(byte[] data) {
		super(data);
		setFunctionId(7722);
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
