/*
 * Builds the function 256 request from four values. Each setter adds its column and writes into
 * the single row that all of them share, so the setters can be called in any order.
 */
package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 256. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class AccountStatusRequest extends BizPacket {

	public AccountStatusRequest() {
		super(256);
	}

	public AccountStatusRequest(byte[] data) {
		super(data);
		setFunctionId(256);
	}

	public final void setStockAccount(String value) {
		if (records != null) {
			records.addField("stock_account");
			// A row is appended only while the packet has none; later setters reuse it, so the
			// packet keeps one record however many fields are set.
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		if (records != null) {
			records.addField("stock_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	public final void setCbpagentacctStatus(String value) {
		if (records != null) {
			records.addField("cbpagentacct_status");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("cbpagentacct_status", value);
		}
	}

	public final void setReserveBalance(String value) {
		if (records != null) {
			records.addField("reserve_balance");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("reserve_balance", value);
		}
	}
}
