package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash subscription (function 9835, with the etfcode_type of the screen, as the basket request 9837 by shares).
 */
public final class EtfCashSubscribePacket extends BizPacket {

	public EtfCashSubscribePacket() {
		super(9835);
	}

	public EtfCashSubscribePacket(byte[] data) {
		super(data);
		setFunctionId(9835);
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
		setField("etfcode_type", value);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}
}
