/*
 * Wraps received bytes as a function 217 packet and reads exchange_type and stock_code from it; it
 * cannot be built empty.
 */
package com.wellebex.sdk.common.biz.packet.query;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Code query reply (function 217).
 */
public final class StockInfoPacket extends BizPacket {

	public StockInfoPacket(byte[] data) {
		super(data);
		setFunctionId(217);
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getStockCode() {
		return getField("stock_code");
	}
}
