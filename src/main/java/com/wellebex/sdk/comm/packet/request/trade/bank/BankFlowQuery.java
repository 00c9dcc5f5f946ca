package com.wellebex.sdk.comm.packet.request.trade.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank transfer records (function 9873) of a fund account, for one bank and money type.
 */
public final class BankFlowQuery extends BizPacket {

	public BankFlowQuery() {
		super(9873);
	}

	public BankFlowQuery(byte[] data) {
		super(data);
		setFunctionId(9873);
	}

	public final void setMoneyType(String value) {
		setField("money_type", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}
}
