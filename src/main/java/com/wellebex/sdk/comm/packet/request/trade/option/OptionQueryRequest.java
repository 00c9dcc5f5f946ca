/*
 * Builds the function 9111 request on sub-system 18; setOptionCode writes option_code and
 * setAccount writes stock_account, the account field name the other requests share.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Holding of one option code (function 9111).
 */
public final class OptionQueryRequest extends BizPacket {

	public OptionQueryRequest() {
		super(18, 9111);
	}

	public OptionQueryRequest(byte[] data) {
		super(data);
		setFunctionId(9111);
	}

	public final void setOptionCode(String value) {
		setField("option_code", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
