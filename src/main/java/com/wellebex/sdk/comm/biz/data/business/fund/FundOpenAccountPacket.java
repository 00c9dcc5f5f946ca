package com.wellebex.sdk.comm.biz.data.business.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account opening with the client's details (function 7418, the reply the opening screen reads).
 */
public final class FundOpenAccountPacket extends BizPacket {

	public FundOpenAccountPacket() {
		super(7418);
	}

	public final void setTransAccount(String value) {
		setField("trans_account", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}
}
