/*
 * Builds the function 9118 request on sub-system 18, whose only field, stock_account, is written
 * by setAccount.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Seats of an option account (function 9118).
 */
public final class OptionSeatRequest extends BizPacket {

	public OptionSeatRequest() {
		super(18, 9118);
	}

	public OptionSeatRequest(byte[] data) {
		super(data);
		setFunctionId(9118);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
