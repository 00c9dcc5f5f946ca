package com.wellebex.protocol.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Enable-amount query (function 301): how many shares the account can buy at a price. Sent with
 * the stockholder account, market, code, price, entrust property and direction; the reply carries
 * enable_amount.
 */
public final class PositionReply extends BizPacket {

	public PositionReply() {
		super(301);
	}

	public PositionReply(byte[] data) {
		super(data);
		setFunctionId(301);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setAccountNo(String value) {
		setField("fund_account", value);
	}

	public final void setStockMarket(String value) {
		setField("exchange_type", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustPrice(String value) {
		setField("entrust_price", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final String getEnableAmount() {
		return records != null ? records.getValue("enable_amount") : "";
	}
}
