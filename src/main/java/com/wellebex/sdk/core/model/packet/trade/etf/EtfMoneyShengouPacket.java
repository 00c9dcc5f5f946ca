package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Money ETF purchase by a balance (function 28526 with entrust_balance, as the first commit's BalanceRequest;
 * 28527 is the money ETF order MoneyShuHuiActivity sends, 28528 its cancel).
 */
public final class EtfMoneyShengouPacket extends BizPacket {

	public EtfMoneyShengouPacket() {
		super(28526);
	}

	public EtfMoneyShengouPacket(byte[] data) {
		super(data);
		setFunctionId(28526);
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
		setField("entrust_balance", value);
	}
}
