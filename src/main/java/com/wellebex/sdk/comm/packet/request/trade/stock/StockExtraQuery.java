/*
 * Creates the function 7721 request with no fields of its own, either empty or parsed from
 * received bytes.
 */
package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Extra account information (function 7721).
 */
public final class StockExtraQuery extends BizPacket {

	public StockExtraQuery() {
		super(7721);
	}

	public StockExtraQuery(byte[] data) {
		super(data);
		setFunctionId(7721);
	}
}
