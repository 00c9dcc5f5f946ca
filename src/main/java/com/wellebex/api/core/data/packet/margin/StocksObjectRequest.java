package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Securities-lending targets, function 716.
 */
public class StocksObjectRequest extends BizPacket {

	public StocksObjectRequest() {
		super(112, 716);
	}

	public StocksObjectRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(716);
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
