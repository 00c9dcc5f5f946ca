/*
 * Builds the request for function 7705, which reserves or cancels an early buyback of one entrust
 * named by date, serial number and account, with operation_flag choosing the action. The five
 * setters share one pattern: when a record set is present they add their column, append row one if
 * the set is empty, and store the value there.
 */
package com.wellebex.sdk.client.data.packet.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Reserves (or cancels the reservation of) an early buyback of a quoted repurchase, function 7705.
 */
public class ReserveBuybackRequest extends TradePacket {

	public ReserveBuybackRequest() {
		super(7705);
	}

	/**
	 * This is the decoding path for a reply; the class adds no getters for it.
	 */
	public ReserveBuybackRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7705);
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

	public final void setOperationFlag(String value) {
		if (null != records) {
			records.addField("operation_flag");
			// Keeps the record set to a single row however many setters run.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("operation_flag", value);
		}
	}

	public final void setPreDate(String value) {
		if (null != records) {
			records.addField("pre_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("pre_date", value);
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
}
