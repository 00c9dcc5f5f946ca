/*
 * Builds the function 7414 request; setFundCompany writes fund_company and setOpenType writes
 * open_type, and the byte constructor sets 7414 again after parsing received data.
 */
package com.wellebex.sdk.comm.protocol.packet.biz.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account query of a fund company (function 7414).
 */
public final class FundAccountQuery extends BizPacket {

	public FundAccountQuery() {
		super(7414);
	}

	public FundAccountQuery(byte[] data) {
		super(data);
		setFunctionId(7414);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setOpenType(String value) {
		setField("open_type", value);
	}
}
