/*
 * Builds the function 302 stock order, a TradePacket, by writing each field straight into records
 * rather than through setField. Each setter follows the same steps: declare the column, make sure
 * a row exists, then set the value, so these setters never add more than one row whatever order
 * they run in. When records is null, the setters drop the value without error and getEntrustNo
 * returns an empty string.
 */
package com.wellebex.sdk.common.biz.packet.trade;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock entrust, function 302; credit_flag marks a margin order.
 */
public class StockEntrustPacket extends TradePacket {

	public StockEntrustPacket() {
		super(302);
	}

	public StockEntrustPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(302);
	}

	public final void setCreditFlag(String value) {
		if (null != records) {
			// Declare the column before any value is written to it.
			records.addField("credit_flag");
			// Append a row only when the record set is empty, so later setters reuse that row
			// instead of adding more.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("credit_flag", value);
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

	public final void setEntrustBs(String value) {
		if (null != records) {
			records.addField("entrust_bs");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_bs", value);
		}
	}

	public final void setEntrustPrice(String value) {
		if (null != records) {
			records.addField("entrust_price");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_price", value);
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

	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}
}
