package com.wellebex.sdk.comm.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Rate reply of a personal repurchase product, function 7790.
 */
public class RateQuery extends TradePacket {

	public RateQuery() {
		super(7790);
	}

	public RateQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	public final String getRate() {
		return null != records ? records.getValue("rate") : "";
	}
}
