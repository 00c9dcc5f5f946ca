package com.wellebex.a.c.a.a.k.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Signed bank accounts (function 9602) of a fund account, for one bank and money type.
 */
public final class BankAccountQuery extends BizPacket {

	public BankAccountQuery() {
		super(9602);
	}

	public BankAccountQuery(byte[] data) {
		super(data);
		setFunctionId(9602);
	}

	public final void setMoneyType(String value) {
		setField("money_type", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}
}
