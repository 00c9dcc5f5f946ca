package com.wellebex.sdk.comm.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Money available for repurchase, function 28540.
 */
public class EnableMoneyQuery extends TradePacket {

	public EnableMoneyQuery() {
		super(28540);
	}

	public EnableMoneyQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28540);
	}

	public final String getEnableBalance() {
		return null != records ? records.getValue("enable_balance") : "";
	}
}
