package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts of the stock login (function 407).
 */
public final class StockSessionRequest extends BizPacket {

	public StockSessionRequest() {
		super(407);
	}

	public StockSessionRequest(byte[] data) {
		super(data);
		setFunctionId(407);
	}
}
