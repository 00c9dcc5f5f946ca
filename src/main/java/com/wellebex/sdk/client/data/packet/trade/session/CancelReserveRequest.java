package com.wellebex.sdk.client.data.packet.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Reserved early buybacks that can still be cancelled, function 28352.
 */
public class CancelReserveRequest extends TradePacket {

	public CancelReserveRequest() {
		super(28352);
	}

	public CancelReserveRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28352);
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
