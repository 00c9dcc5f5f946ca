package com.wellebex.sdk.comm.packet.request.trade.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Banks that a fund account has signed with (function 9601).
 */
public final class BankSignRequest extends BizPacket {

	public BankSignRequest() {
		super(9601);
	}

	public BankSignRequest(byte[] data) {
		super(data);
		setFunctionId(9601);
	}

	public final void setAccount(String value) {
		setField("fund_account", value);
	}
}
