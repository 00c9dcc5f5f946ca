/*
 * Reads holding rows of a 9123 reply: the byte constructor parses the body, and the getters return
 * the exchange, hold type, option and stock code fields as text. The empty constructor gives a
 * request with only the function id set.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option holdings query (function 9123).
 */
public final class OptionHoldingResponse extends BizPacket {

	public OptionHoldingResponse() {
		super(9123);
	}

	public OptionHoldingResponse(byte[] data) {
		super(data);
		setFunctionId(9123);
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getOptholdType() {
		return getField("opthold_type");
	}

	public final String getOptionCode() {
		return getField("option_code");
	}

	public final String getOptionName() {
		return getField("option_name");
	}

	/**
	 * stock_code and option_code are separate fields of the same row.
	 */
	public final String getStockCode() {
		return getField("stock_code");
	}
}
