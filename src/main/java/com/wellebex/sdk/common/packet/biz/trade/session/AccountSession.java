package com.wellebex.sdk.common.packet.biz.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Quoted repurchase products of the session (function 7700), kept by BjhgUtil and looked up by stock code: unit count, renewal flag and stock flag of each product.
 */
public class AccountSession extends TradePacket {

	public AccountSession() {
		super(7700);
	}

	public AccountSession(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7700);
	}

	public final String getCurrentKey() {
		return null != records ? records.getValue("stock_code") : "";
	}

	public final String getPrimary() {
		return null != records ? records.getValue("unit_count") : "";
	}

	public final String getSecondary() {
		return null != records ? records.getValue("postpone_flag") : "";
	}

	public final String getTertiary() {
		return null != records ? records.getValue("stock_flag") : "";
	}
}
