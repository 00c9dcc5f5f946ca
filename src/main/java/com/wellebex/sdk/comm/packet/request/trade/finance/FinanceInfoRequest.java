/*
 * Builds the function 7491 request with the stock account as its one field, or parses received
 * bytes as function 7491.
 */
package com.wellebex.sdk.comm.packet.request.trade.finance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financial products of an account (function 7491).
 */
public final class FinanceInfoRequest extends BizPacket {

	public FinanceInfoRequest() {
		super(7491);
	}

	public FinanceInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7491);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
