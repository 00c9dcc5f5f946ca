package com.wellebex.protocol.trade.packet.base.business;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Enable-amount query of the credit account (system 112, function 701): how many shares can be returned
 * directly, by stock account, market and code. Sellable-amount replies carry the same
 * enable_amount column and are read through it too.
 */
public final class EnableAmountPacket extends BizPacket {

	public EnableAmountPacket() {
		super(112, 701);
	}

	public EnableAmountPacket(byte[] data) {
		super(data);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final String getEnableAmount() {
		return records != null ? records.getValue("enable_amount") : "";
	}

	public final String getEnableReturnAmount() {
		return records != null ? records.getValue("enable_return_amount") : "";
	}
}
