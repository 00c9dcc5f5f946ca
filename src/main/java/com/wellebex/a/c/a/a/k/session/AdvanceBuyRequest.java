package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7705. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class AdvanceBuyRequest extends BizPacket {

	public AdvanceBuyRequest() {
		super(7705);
	}

	public AdvanceBuyRequest(byte[] data) {
		super(data);
		setFunctionId(7705);
	}

	public final void setAdvanceBuyFlag(String value) {
		if (records != null) {
			records.addField("advance_buy_flag");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("advance_buy_flag", value);
		}
	}
}
