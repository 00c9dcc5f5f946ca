/*
 * Builds the function 9831 request from an ETF code and a stock code, each its own field, or
 * parses received bytes as function 9831.
 */
package com.wellebex.sdk.comm.packet.request.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Information of one ETF (function 9831) by its code.
 */
public final class EtfQueryRequest extends BizPacket {

	public EtfQueryRequest() {
		super(9831);
	}

	public EtfQueryRequest(byte[] data) {
		super(data);
		setFunctionId(9831);
	}

	public final void setEtfCode(String value) {
		setField("etf_code", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
