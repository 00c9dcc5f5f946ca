/*
 * Builds a 28761 entrust in the packet's records table. Each setter adds its column, makes sure
 * one row exists and writes the value into that row, so setters may be called in any order and all
 * land on the same row. When records is null, every setter does nothing and no error is raised.
 */
package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * New-stock subscription entrust with pledge financing, function 28761.
 */
public class EntrustRequest extends TradePacket {

	public EntrustRequest() {
		super(28761);
	}

	public EntrustRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28761);
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			// A fresh table has no row for setValue to write into; the count check appends one
			// only when the table is empty, so later setters reuse it rather than adding a second
			// row.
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

	/**
	 * The price is sent as the caller's text; no rounding or format check is applied.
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
