/*
 * Reads the stock code, valid date and reserve balance of a function 28523 packet through
 * getField, all as strings.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash balances query (function 28523).
 */
public final class ReserveBalanceQueryResponse extends BizPacket {

	public ReserveBalanceQueryResponse() {
		super(28523);
	}

	/**
	 * After the base constructor reads data, the id is set back to 28523.
	 */
	public ReserveBalanceQueryResponse(byte[] data) {
		super(data);
		setFunctionId(28523);
	}

	public final String getReserveBalance() {
		return getField("reserve_balance");
	}

	public final String getValidDate() {
		return getField("valid_date");
	}

	public final String getStockCode() {
		return getField("stock_code");
	}
}
