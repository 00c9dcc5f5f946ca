/*
 * Fills a function 255 packet with up to four string values, each declared as a column and then
 * written, so the setters can be called in any order.
 */
package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 255. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ReserveBalanceRequest extends BizPacket {

	public ReserveBalanceRequest() {
		super(255);
	}

	/**
	 * After the superclass reads the bytes, the function id is set to 255 again, so a decoded
	 * packet reports this class's number.
	 */
	public ReserveBalanceRequest(byte[] data) {
		super(data);
		setFunctionId(255);
	}

	public final void setDirection(String value) {
		if (records != null) {
			records.addField("direction");
			// The first setter on an empty packet creates the row; later setters find one and skip
			// this step.
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("direction", value);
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

	public final void setStockCode(String value) {
		if (records != null) {
			records.addField("stock_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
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
