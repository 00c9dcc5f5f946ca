/*
 * Reads a function 217 reply parsed by the superclass from raw bytes, giving code, name and
 * exchange type as text and the stock type as a number.
 */
package com.wellebex.sdk.comm.packet.biz.query;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Code query reply (function 217).
 */
public final class FundCodeResponse extends BizPacket {

	public FundCodeResponse(byte[] data) {
		super(data);
		setFunctionId(217);
	}

	public final String getStockCode() {
		return getField("stock_code");
	}

	public final String getStockName() {
		return getField("stock_name");
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	/**
	 * Any failure, whether a null field or non-numeric text, yields 0, so 0 also stands for an
	 * absent or unreadable type.
	 */
	public final int getStockType() {
		String type = getField("stock_type");
		try {
			// trim lets padded text such as " 3" parse as 3.
			return Integer.parseInt(type.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
