package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 9875. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class MoneyTypeRequest extends BizPacket {

	public MoneyTypeRequest() {
		super(9875);
	}

	public MoneyTypeRequest(byte[] data) {
		super(data);
		setFunctionId(9875);
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addField("money_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("money_type", value);
		}
	}
}
