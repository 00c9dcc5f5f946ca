package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge code and last price query, function 107.
 */
public class SrpStockCodeRequest extends TradePacket {

	public SrpStockCodeRequest() {
		super(107);
	}

	public SrpStockCodeRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(107);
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

	public final String getLastPrice() {
		return null != records ? records.getValue("last_price") : "";
	}
}
