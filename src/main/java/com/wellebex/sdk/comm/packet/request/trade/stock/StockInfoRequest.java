/*
 * Builds the function 7722 request, either empty or parsed from bytes, with setAccount writing its
 * single field, stock_account.
 */
package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Stock information for an account (function 7722).
 */
public final class StockInfoRequest extends BizPacket {

	public StockInfoRequest() {
		super(7722);
	}

	public StockInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7722);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
