/*
 * Parses a 395 price reply and returns the last, open and close prices as text, exactly as the
 * packet holds them; there is no constructor for sending one.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option price query reply (function 395).
 */
public final class OptionQuoteResponse extends BizPacket {

	public OptionQuoteResponse(byte[] data) {
		super(data);
		setFunctionId(395);
	}

	public final String getLastPrice() {
		return getField("last_price");
	}

	public final String getOpenPrice() {
		return getField("open_price");
	}

	public final String getClosePrice() {
		return getField("close_price");
	}
}
