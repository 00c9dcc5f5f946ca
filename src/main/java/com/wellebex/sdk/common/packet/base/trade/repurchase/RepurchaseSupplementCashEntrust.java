/*
 * Builds a single-row 28538 request. Each setter is a no-op when records is null; otherwise it
 * adds its column, appends a row only while the record set is empty, and writes the value, so any
 * setter may run first.
 */
package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Top-up (补仓) of a contract with cash, function 28538.
 */
public class RepurchaseSupplementCashEntrust extends TradePacket {

	public RepurchaseSupplementCashEntrust() {
		super(28538);
	}

	public RepurchaseSupplementCashEntrust(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28538);
	}

	public final void setEntrustBalance(String value) {
		if (null != records) {
			records.addField("entrust_balance");
			// Only the first setter to run sees a count of 0; later ones find the one row and
			// append nothing, so four setters still leave a single row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}

	public final void setEntrustNo(String value) {
		if (null != records) {
			records.addField("entrust_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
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

	public final void setSerialNo(String value) {
		if (null != records) {
			records.addField("serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
		}
	}
}
