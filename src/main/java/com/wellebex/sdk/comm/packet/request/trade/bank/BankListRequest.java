package com.wellebex.sdk.comm.packet.request.trade.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Banks that a fund account can sign with (function 9600).
 */
public final class BankListRequest extends BizPacket {

	public BankListRequest() {
		super(9600);
	}

	public BankListRequest(byte[] data) {
		super(data);
		setFunctionId(9600);
	}

	public final void setAccount(String value) {
		setField("fund_account", value);
	}
}
