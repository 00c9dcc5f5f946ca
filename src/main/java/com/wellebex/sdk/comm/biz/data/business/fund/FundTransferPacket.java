/*
 * Outgoing-only request for fund conversion 7405: the out fund and company go to fund_code and
 * fund_company, and the in fund and company go to trans_code and trans_company.
 */
package com.wellebex.sdk.comm.biz.data.business.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund conversion (function 7405).
 */
public final class FundTransferPacket extends BizPacket {

	public FundTransferPacket() {
		super(7405);
	}

	public final void setOutCode(String value) {
		setField("fund_code", value);
	}

	public final void setInCode(String value) {
		setField("trans_code", value);
	}

	public final void setAmount(String value) {
		setField("amount", value);
	}

	public final void setOutCompanyNo(String value) {
		setField("fund_company", value);
	}

	public final void setInCompanyNo(String value) {
		setField("trans_company", value);
	}
}
