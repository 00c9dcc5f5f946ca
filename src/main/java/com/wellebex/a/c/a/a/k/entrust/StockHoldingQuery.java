/*
 * Builds the amount query for one stock in one account. The setters fill the stock code, exchange
 * type, account and entrust property, and the getters read the enable and high amounts from the
 * reply. A packet built from bytes is tagged 28900 again after parsing.
 */
package com.wellebex.a.c.a.a.k.entrust;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Enable amount query for a stock (function 28900).
 */
public final class StockHoldingQuery extends BizPacket {

	public StockHoldingQuery() {
		super(28900);
	}

	public StockHoldingQuery(byte[] data) {
		super(data);
		setFunctionId(28900);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	public final String getHighAmount() {
		return getField("high_amount");
	}
}
