/*
 * Builds the function 9101 request on sub-system 18, passed as the first constructor argument,
 * with one setter writing stock_account.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option accounts of a shareholder account (function 9101).
 */
public final class OptionAccountRequest extends BizPacket {

	public OptionAccountRequest() {
		super(18, 9101);
	}

	public OptionAccountRequest(byte[] data) {
		super(data);
		setFunctionId(9101);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
