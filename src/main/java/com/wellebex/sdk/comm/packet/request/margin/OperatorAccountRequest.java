package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts (function 407) of an account, asked on behalf of the operator's session.
 */
public final class OperatorAccountRequest extends BizPacket {

	public OperatorAccountRequest() {
		super(407);
	}

	public OperatorAccountRequest(byte[] data) {
		super(data);
		setFunctionId(407);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
