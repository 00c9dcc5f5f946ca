package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7721, the repurchases held (flag "1": those that may be bought back early), whose
 * reply TiQianGouHuiActivity lists. Setters write into row 0, adding it when the packet has none;
 * getters read the current row. Both do nothing when records is null.
 */
public final class AdvanceBuyRequest extends BizPacket {

	public AdvanceBuyRequest() {
		super(7721);
	}

	public AdvanceBuyRequest(byte[] data) {
		super(data);
		setFunctionId(7721);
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
