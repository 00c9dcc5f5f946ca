package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * How much of a stock can be sold (function 301, entrust_bs 2).
 */
public final class StockSellAmountQuery extends BizPacket {

	public StockSellAmountQuery() {
		super(301);
	}

	public StockSellAmountQuery(byte[] data) {
		super(data);
		setFunctionId(301);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final void setPriceType(String value) {
		setField("entrust_prop", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
