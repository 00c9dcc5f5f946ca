package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Fees of a top-up with stock, function 7790.
 */
public class RepurchaseSupplementFeeQuery extends TradePacket {

	public RepurchaseSupplementFeeQuery() {
		super(7790);
	}

	public RepurchaseSupplementFeeQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}
}
