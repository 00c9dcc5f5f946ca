package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7704. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EntrustStatusRequest extends BizPacket {

	public EntrustStatusRequest() {
		super(7704);
	}

	public EntrustStatusRequest(byte[] data) {
		super(data);
		setFunctionId(7704);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final void setEntrustDate(String value) {
		if (records != null) {
			records.addField("entrust_date");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_date", value);
		}
	}

	public final void setSerialNo(String value) {
		if (records != null) {
			records.addField("serial_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
		}
	}

	public final void setStockAccount(String value) {
		if (records != null) {
			records.addField("stock_account");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}
}
