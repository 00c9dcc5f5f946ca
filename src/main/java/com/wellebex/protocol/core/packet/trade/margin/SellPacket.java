/*
 * Builds the short-sell amount query, function 703 with 112 passed to the parent, and reads the
 * enable_amount field of its reply. Setters follow one pattern: with a record set present they add
 * the field, append a row if none exists and write the value. Without a record set the call is
 * dropped.
 */
package com.wellebex.protocol.core.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Amount a short sell allows, function 703.
 */
public class SellPacket extends BizPacket {

	/**
	 * The parent receives 112 together with the function id, as the buy packet does.
	 */
	public SellPacket() {
		super(112, 703);
	}

	public SellPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(703);
	}

	/**
	 * A row is appended only when the row count is 0, so the first setter called creates the row
	 * and later setters write into that same row.
	 */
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

	public final void setRequestFlag(String value) {
		if (null != records) {
			records.addField("request_flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("request_flag", value);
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

	/**
	 * Returns an empty string, not null, when there is no record set.
	 */
	public final String getEnableAmount() {
		return null != records ? records.getValue("enable_amount") : "";
	}
}
