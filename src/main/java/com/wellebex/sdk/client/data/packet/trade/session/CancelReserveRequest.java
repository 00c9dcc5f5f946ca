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
