package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financing targets, function 715.
 */
public class FinanceObjectRequest extends BizPacket {

	public FinanceObjectRequest() {
		super(112, 715);
	}

	public FinanceObjectRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(715);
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
