package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 409. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class BondFinanceRequest extends BizPacket {

	public BondFinanceRequest() {
		super(409);
	}

	public BondFinanceRequest(byte[] data) {
		super(data);
		setFunctionId(409);
	}

	public final String getBondFinAmount() {
		return getField("bond_fin_amount");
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

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
