package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash purchase (function 28528).
 */
public final class EtfMoneyShengouPacket extends BizPacket {

	public EtfMoneyShengouPacket() {
		super(28528);
	}

	public EtfMoneyShengouPacket(byte[] data) {
		super(data);
		setFunctionId(28528);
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

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}
}
