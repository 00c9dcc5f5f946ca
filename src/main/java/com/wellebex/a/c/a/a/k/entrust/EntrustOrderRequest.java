/*
 * Builds the packet for a stock order. The setters fill the request fields through
 * BizPacket.setField, and getEntrustNo reads the order number from the reply.
 */
package com.wellebex.a.c.a.a.k.entrust;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Stock entrust order (function 28901).
 */
public final class EntrustOrderRequest extends BizPacket {

	public EntrustOrderRequest() {
		super(28901);
	}

	public EntrustOrderRequest(byte[] data) {
		// The function id is set again after the bytes are parsed, so the packet is tagged 28901
		// whatever id the bytes held.
		super(data);
		setFunctionId(28901);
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

	public final void setEntrustAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setEntrustPrice(String value) {
		setField("entrust_price", value);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
