/*
 * Adds single-row request columns on top of EntrustNoPacket. The function id is not set here; the
 * no-argument superclass constructor decides it. Each setter is a no-op when records is null.
 * Otherwise it adds its column, appends a row only while the record set is empty, and writes the
 * value, so any setter may come first and the request keeps one row.
 */
package com.wellebex.sdk.common.packet.core.trade.repurchase;

import com.wellebex.sdk.comm.packet.base.trade.session.EntrustNoPacket;

/**
 * New quoted repurchase entrust, function 7702; its reply carries the entrust number read by EntrustNoPacket.
 */
public class NewRepurchaseEntrustPacket extends EntrustNoPacket {

	public NewRepurchaseEntrustPacket() {
		super();
	}

	public final void setEndDate(String value) {
		if (null != records) {
			records.addField("end_date");
			// Example: setStockCode then setEntrustAmount; only the first call sees 0 rows and
			// appends one.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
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

	public final void setPostponeFlag(String value) {
		if (null != records) {
			records.addField("postpone_flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("postpone_flag", value);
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
