/*
 * Builds a function 300 request from stock account, code, entrust fields, a price and an integer
 * quantity, and reads enable amount, entrust price and quantity back as strings. Each setter
 * writes to records directly with the same column, row and value steps.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 300. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EntrustPropRequest extends BizPacket {

	public EntrustPropRequest() {
		super(300);
	}

	/**
	 * The id is set to 300 after the bytes are decoded.
	 */
	public EntrustPropRequest(byte[] data) {
		super(data);
		setFunctionId(300);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	/**
	 * This reads the same entrust_price key that setEntrustPrice writes.
	 */
	public final String getEntrustPrice() {
		return getField("entrust_price");
	}

	public final String getQuantity() {
		return getField("quantity");
	}

	public final void setEntrustBs(String value) {
		if (records != null) {
			records.addField("entrust_bs");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_bs", value);
		}
	}

	public final void setEntrustPrice(String value) {
		if (records != null) {
			records.addField("entrust_price");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_price", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (records != null) {
			records.addField("entrust_prop");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_prop", value);
		}
	}

	/**
	 * The int is stored as its decimal text, so 100 is written as "100", and getQuantity later
	 * returns that value as a String, not a number.
	 */
	public final void setQuantity(int value) {
		if (records != null) {
			records.addField("quantity");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("quantity", String.valueOf(value));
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
}
