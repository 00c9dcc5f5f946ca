package com.wellebex.sdk.comm.packet.request.trade.designate;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * The share transfer quotes (function 393, the reply its callers read) of a stock code and a
 * transaction type (6B, 6S; empty: all).
 */
public final class DesignateRequest extends BizPacket {

	public DesignateRequest() {
		super(393);
	}

	public DesignateRequest(byte[] data) {
		super(data);
		setFunctionId(393);
	}

	public final void setAccount(String value) {
		setField("stock_code", value);
	}

	public final void setSeatNo(String value) {
		setField("trans_type", value);
	}
}
