package com.wellebex.sdk.core.common.business.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Asks how many shares of an ETF can be redeemed on a shareholder account: the enable-amount
 * query (function 301) with the redemption entrust property. The reply carries enable_amount.
 */
public final class EtfRedeemQueryPacket extends BizPacket {

	public EtfRedeemQueryPacket() {
		super(301);
	}

	public EtfRedeemQueryPacket(byte[] data) {
		super(data);
		setFunctionId(301);
	}

	public final void setQueryType(int value) {
		setField("query_type", String.valueOf(value));
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setQueryKind(String value) {
		setField("query_kind", value);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}
}
