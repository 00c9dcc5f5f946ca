package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash subscription (function 28527).
 */
public final class EtfCashSubscribePacket extends BizPacket {

	public EtfCashSubscribePacket() {
		super(28527);
	}

	public EtfCashSubscribePacket(byte[] data) {
		super(data);
		setFunctionId(28527);
	}

	public final void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustCode(String value) {
		setField("stock_code2", value);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}
}
