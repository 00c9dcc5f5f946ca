package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 9873. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class BankTransferQueryRequest extends BizPacket {

	public BankTransferQueryRequest() {
		super(9873);
	}

	public BankTransferQueryRequest(byte[] data) {
		super(data);
		setFunctionId(9873);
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

	public final void setPlanStatus(String value) {
		if (records != null) {
			records.addField("plan_status");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("plan_status", value);
		}
	}
}
