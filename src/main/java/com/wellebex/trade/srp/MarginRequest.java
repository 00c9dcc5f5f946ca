/*
 * Asks 28762 what a pledge allows, and reads the answer from the same records table. Setters fill
 * columns of a single row, creating it on the first call; getters read the named column of the
 * reply. Both sides fall back when records is null: setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Amounts a pledge allows for a stock and contract, function 28762.
 */
public class MarginRequest extends TradePacket {

	public MarginRequest() {
		super(28762);
	}

	public MarginRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28762);
	}

	/**
	 * getDateBack reads this same column, so on a packet that was only filled locally it returns
	 * the value set here.
	 */
	public final void setDateBack(String value) {
		if (null != records) {
			records.addField("date_back");
			// Only the first setter call on an empty table appends a row. Later calls find a count
			// of 1 and write to that row; for example, setStockCode followed by setEntrustAmount
			// fills both columns of row one.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("date_back", value);
		}
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setEntrustBalance(String value) {
		if (null != records) {
			records.addField("entrust_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}

	/**
	 * entrust_direction is sent as given; no check limits its values.
	 */
	public final void setEntrustDirection(String value) {
		if (null != records) {
			records.addField("entrust_direction");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_direction", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (null != records) {
			records.addField("entrust_prop");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_prop", value);
		}
	}

	public final void setFunderNo(String value) {
		if (null != records) {
			records.addField("funder_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("funder_no", value);
		}
	}

	public final void setJoinContractId(String value) {
		if (null != records) {
			records.addField("join_contract_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("join_contract_id", value);
		}
	}

	/**
	 * query_value passes through untouched, like every other field here.
	 */
	public final void setQueryValue(String value) {
		if (null != records) {
			records.addField("query_value");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_value", value);
		}
	}

	public final void setStockCode(String value) {
		if (null != records) {
			records.addField("stock_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	/**
	 * Getters read reply columns as text. With records null they return "" rather than null, so
	 * callers can test for an empty value without a null check.
	 */
	public final String getBorrowableBalance() {
		return null != records ? records.getValue("borrowable_balance") : "";
	}

	public final String getDateBack() {
		return null != records ? records.getValue("date_back") : "";
	}

	public final String getEnableAmount() {
		return null != records ? records.getValue("enable_amount") : "";
	}

	/**
	 * Rates come back as unparsed strings; a caller needing numbers must convert them and handle
	 * an empty result.
	 */
	public final String getFinanceRate() {
		return null != records ? records.getValue("finance_rate") : "";
	}

	public final String getGuaranteeRate() {
		return null != records ? records.getValue("guarantee_rate") : "";
	}

	/**
	 * max_quantity and enable_amount are separate columns; nothing here compares or combines them.
	 */
	public final String getMaxQuantity() {
		return null != records ? records.getValue("max_quantity") : "";
	}

	public final String getRepurchaseAmount() {
		return null != records ? records.getValue("repurchase_amount") : "";
	}
}
