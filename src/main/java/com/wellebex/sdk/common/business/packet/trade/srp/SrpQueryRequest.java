package com.wellebex.sdk.common.business.packet.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge entrusts, function 7787; cancel_flag keeps the cancellable ones.
 */
public class SrpQueryRequest extends TradePacket {

	public SrpQueryRequest() {
		super(7787);
	}

	public SrpQueryRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7787);
	}

	public final void setCancelFlag(String value) {
		if (null != records) {
			records.addField("cancel_flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("cancel_flag", value);
		}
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
