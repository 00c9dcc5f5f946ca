package com.wellebex.sdk.common.biz.packet.trading.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Enable sell amount reply (function 7762).
 */
public final class EnableSellAmountQuery extends BizPacket {

	public EnableSellAmountQuery(byte[] data) {
		super(data);
		setFunctionId(7762);
	}
}
