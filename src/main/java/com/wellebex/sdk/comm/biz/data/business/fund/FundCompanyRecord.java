/*
 * Requests the fund company list (7417) and reads the company code and name from the decoded
 * reply.
 */
package com.wellebex.sdk.comm.biz.data.business.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund company list (function 7417).
 */
public final class FundCompanyRecord extends BizPacket {

	public FundCompanyRecord() {
		super(7417);
	}

	public FundCompanyRecord(byte[] data) {
		super(data);
		// Set after parsing so that the decoded packet carries 7417.
		setFunctionId(7417);
	}

	public final String getFundCompany() {
		return getField("fund_company");
	}

	public final String getCompanyName() {
		return getField("company_name");
	}
}
