package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * How much of a stock can be bought (function 301).
 */
public final class StockBuyAmountQuery extends BizPacket {

	public StockBuyAmountQuery() {
		super(301);
	}

	public StockBuyAmountQuery(byte[] data) {
		super(data);
		setFunctionId(301);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
