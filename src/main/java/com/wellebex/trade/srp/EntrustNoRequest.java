package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Cancels a stock-pledge entrust by its number, function 28760.
 */
public class EntrustNoRequest extends TradePacket {

	public EntrustNoRequest() {
		super(28760);
	}

	public EntrustNoRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28760);
	}

	public final void setEntrustNo(String value) {
		if (null != records) {
			records.addField("entrust_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
		}
	}
}
