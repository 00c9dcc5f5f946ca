package com.wellebex.sdk.client.data.packet.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Immediate early buyback of a quoted repurchase, function 7704.
 */
public class ImmediateBuybackRequest extends TradePacket {

	public ImmediateBuybackRequest() {
		super(7704);
	}

	public ImmediateBuybackRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7704);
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
