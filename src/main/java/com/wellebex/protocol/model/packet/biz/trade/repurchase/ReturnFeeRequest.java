package com.wellebex.protocol.model.packet.biz.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Amounts of an early return, function 28541.
 */
public class ReturnFeeRequest extends TradePacket {

	public ReturnFeeRequest() {
		super(28541);
	}

	public ReturnFeeRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28541);
	}

	public final void setReturnBalance(String value) {
		if (null != records) {
			records.addField("return_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("return_balance", value);
		}
	}

	public final String getFetchInterest() {
		return null != records ? records.getValue("fetch_interest") : "";
	}

	public final String getPenalty() {
		return null != records ? records.getValue("penalty") : "";
	}

	public final String getReturnAmount() {
		return null != records ? records.getValue("return_amount") : "";
	}
}
