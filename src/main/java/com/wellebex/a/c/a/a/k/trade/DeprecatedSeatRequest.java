/*
 * Sends stock code, exchange type, stock account, entrust_prop and entrust_bs under function 407
 * and reads seat_no and stock_account back, all through the inherited setField and getField.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Seat and stock account query for a code (function 407).
 */
public final class DeprecatedSeatRequest extends BizPacket {

	public DeprecatedSeatRequest() {
		super(407);
	}

	public DeprecatedSeatRequest(byte[] data) {
		super(data);
		setFunctionId(407);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final String getSeatNo() {
		return getField("seat_no");
	}

	/**
	 * This uses the same stock_account key that setStockAccount writes.
	 */
	public final String getStockAccount() {
		return getField("stock_account");
	}
}
