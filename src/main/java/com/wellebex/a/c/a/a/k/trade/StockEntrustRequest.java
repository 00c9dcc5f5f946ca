/*
 * Builds a function 302 order from seven string fields, among them stock_code, entrust_bs,
 * entrust_price and entrust_amount, written straight into the records table; enable_amount is the
 * only value read back. The setters need no order, and any one of them may be called first.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 302. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class StockEntrustRequest extends BizPacket {

	public StockEntrustRequest() {
		super(302);
	}

	/**
	 * After the base constructor reads data, the id is set back to 302.
	 */
	public StockEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(302);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	/**
	 * Each setter registers its column before it touches any row, then appends a row only while
	 * the count is zero; the first call on an empty table creates the row, and the other calls
	 * find a count of one and reuse it.
	 */
	public final void setEntrustAmount(String value) {
		if (records != null) {
			records.addField("entrust_amount");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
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

	public final void setRiskFlag(String value) {
		if (records != null) {
			records.addField("risk_flag");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("risk_flag", value);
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
