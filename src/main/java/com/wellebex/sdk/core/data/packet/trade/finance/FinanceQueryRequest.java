/*
 * Builds the request for function 7790. Each setter writes one named field into the single-row
 * table that `records` holds: it declares the field, creates a row if the table has none, then
 * stores the value. The setters can be called in any order, and each later value lands in the same
 * row. When `records` is null, every setter does nothing, so no field is written.
 */
package com.wellebex.sdk.core.data.packet.trade.finance;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Financing product quote for a product and date, function 7790.
 */
public class FinanceQueryRequest extends TradePacket {

	/**
	 * Outgoing request: the packet is created from the function number alone, and the fields are
	 * filled by the setters below.
	 */
	public FinanceQueryRequest() {
		super(7790);
	}

	/**
	 * Incoming reply: the body is parsed by the superclass first, then the function id is forced
	 * to 7790.
	 */
	public FinanceQueryRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	/**
	 * Declares the column before writing, so a value is never stored under a column the table
	 * lacks.
	 */
	public final void setAccount(String value) {
		if (null != records) {
			records.addField("account");
			// Only the first setter called on an empty table appends a row. Later setters find a
			// row count of 1 and write into that same row rather than adding rows.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("account", value);
		}
	}

	public final void setAmount(String value) {
		if (null != records) {
			records.addField("amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("amount", value);
		}
	}

	public final void setBusinessType(String value) {
		if (null != records) {
			records.addField("business_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("business_type", value);
		}
	}

	public final void setCode(String value) {
		if (null != records) {
			records.addField("code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("code", value);
		}
	}

	public final void setDeptCode(String value) {
		if (null != records) {
			records.addField("dept_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("dept_code", value);
		}
	}

	public final void setFlag(String value) {
		if (null != records) {
			records.addField("flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("flag", value);
		}
	}

	public final void setMarket(String value) {
		if (null != records) {
			records.addField("market");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("market", value);
		}
	}

	public final void setProductName(String value) {
		if (null != records) {
			records.addField("product_name");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("product_name", value);
		}
	}

	public final void setRemark(String value) {
		if (null != records) {
			records.addField("remark");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("remark", value);
		}
	}

	public final void setShareholderCode(String value) {
		if (null != records) {
			records.addField("shareholder_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("shareholder_code", value);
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
