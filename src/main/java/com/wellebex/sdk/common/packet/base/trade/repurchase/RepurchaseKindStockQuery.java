package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stocks that may be pledged for a repurchase kind, function 28537.
 */
public class RepurchaseKindStockQuery extends TradePacket {

	public RepurchaseKindStockQuery() {
		super(28537);
	}

	public RepurchaseKindStockQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28537);
	}
}
