/*
 * Builds the function 7492 request from product code, stock account and amount, or parses received
 * bytes as function 7492.
 */
package com.wellebex.sdk.comm.packet.request.trade.finance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Redemption of a financial product (function 7492).
 */
public final class FinanceOrderRequest extends BizPacket {

	public FinanceOrderRequest() {
		super(7492);
	}

	public FinanceOrderRequest(byte[] data) {
		super(data);
		setFunctionId(7492);
	}

	public final void setCode(String value) {
		setField("prod_code", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	/**
	 * The amount goes as entrust_amount, unlike the entrust_balance that FinanceEntrustRequest
	 * sends.
	 */
	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}
}
