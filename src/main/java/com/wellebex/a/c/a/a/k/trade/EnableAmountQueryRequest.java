/*
 * Builds a function 301 query from stock, account, price and entrust fields plus an integer
 * business type, and reads back the enable amount, entrust number and risk match flag. Most
 * setters run the declare-column, ensure-row, write sequence on records directly.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 301. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EnableAmountQueryRequest extends BizPacket {

	public EnableAmountQueryRequest() {
		super(301);
	}

	public EnableAmountQueryRequest(byte[] data) {
		super(data);
		setFunctionId(301);
	}

	/**
	 * ConfirmEntrustRequest has a setter for this same elig_riskmatch_flag key, so a value read
	 * here can be passed into that packet.
	 */
	public final String getEligRiskmatchFlag() {
		return getField("elig_riskmatch_flag");
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	/**
	 * The int is stored as its decimal text: 5 becomes "5" and -1 becomes "-1".
	 */
	public final void setBusinessType(int value) {
		if (records != null) {
			records.addField("business_type");
			// The first of these setters to run on an empty packet creates the row; later ones
			// skip this step.
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("business_type", String.valueOf(value));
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

	public final void setStockMarket(String value) {
		if (records != null) {
			records.addField("stock_market");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_market", value);
		}
	}

	/**
	 * Unlike the setters above, this one calls setField, so what happens with a null records or a
	 * missing row depends on the superclass.
	 */
	public final void setAccountId(String value) {
		setField("account_id", value);
	}
}
