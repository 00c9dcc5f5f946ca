package com.wellebex.sdk.common.business.packet.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge rates, function 7781.
 */
public class RateQueryRequest extends TradePacket {

	public RateQueryRequest() {
		super(7781);
	}

	public RateQueryRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7781);
	}

	public final void setQueryType(String value) {
		if (null != records) {
			records.addField("query_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_type", value);
		}
	}
}
