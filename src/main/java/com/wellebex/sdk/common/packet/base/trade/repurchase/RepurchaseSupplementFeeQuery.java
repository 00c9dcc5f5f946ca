/*
 * Builds a single-row 7790 request from eight columns. Each setter does nothing when records is
 * null, so values set on a packet without a record set are dropped without an error. Otherwise the
 * setter adds its column, appends a row only if the record set has none, and writes the value, so
 * the setters work in any order.
 */
package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Fees of a top-up with stock, function 7790.
 */
public class RepurchaseSupplementFeeQuery extends TradePacket {

	public RepurchaseSupplementFeeQuery() {
		super(7790);
	}

	public RepurchaseSupplementFeeQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	public final void setContractId(String value) {
		if (null != records) {
			records.addField("contract_id");
			// Example: setContractId then setStockCode; the first sees 0 rows and appends one, the
			// second sees 1 and appends nothing, leaving one row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_id", value);
		}
	}

	public final void setDateBack(String value) {
		if (null != records) {
			records.addField("date_back");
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

	public final void setEntrustDate(String value) {
		if (null != records) {
			records.addField("entrust_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_date", value);
		}
	}

	/**
	 * funder_no, serial_no, stock_account and stock_code use the same column names as the 28538
	 * and 7789 requests.
	 */
	public final void setFunderNo(String value) {
		if (null != records) {
			records.addField("funder_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("funder_no", value);
		}
	}

	public final void setSerialNo(String value) {
		if (null != records) {
			records.addField("serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
		}
	}

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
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
}
