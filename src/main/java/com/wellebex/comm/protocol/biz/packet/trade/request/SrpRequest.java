package com.wellebex.comm.protocol.biz.packet.trade.request;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge entrusts, function 7787.
 */
public class SrpRequest extends TradePacket {

	public SrpRequest() {
		super(7787);
	}

	public SrpRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7787);
	}

	public final void setRequestType(String value) {
		if (null != records) {
			records.addField("request_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("request_type", value);
		}
	}

	public final void setPosition(String value) {
		if (null != records) {
			records.addField("position_str");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("position_str", value);
		}
	}

}
