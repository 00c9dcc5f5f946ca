package com.wellebex.sdk.protocol.packet.business.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Collateral ratio of a security, function 710.
 */
public class AssureRatioRequest extends BizPacket {

	public AssureRatioRequest() {
		super(112, 710);
	}

	public AssureRatioRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(710);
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
