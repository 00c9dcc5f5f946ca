package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 304, a margin session's entrust cancel. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EntrustCancelRequest extends BizPacket {

	public EntrustCancelRequest() {
		super(304);
	}

	public EntrustCancelRequest(byte[] data) {
		super(data);
		setFunctionId(304);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final void setEntrustNo(String value) {
		if (records != null) {
			records.addField("entrust_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
		}
	}

	public final void setFunctionCode(String value) {
		if (records != null) {
			records.addField("function_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("function_code", value);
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
