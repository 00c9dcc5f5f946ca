package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Login check of a shareholder account (function 200) with the session's login fields.
 */
public final class AccountLoginRequest extends BizPacket {

	public AccountLoginRequest() {
		super(200);
	}

	public AccountLoginRequest(byte[] data) {
		super(data);
		setFunctionId(200);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
