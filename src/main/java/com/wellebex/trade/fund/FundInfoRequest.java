package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund information query (function 7413): one row per fund, read by field name.
 */
public final class FundInfoRequest extends BizPacket {

	public FundInfoRequest() {
		super(7413);
	}

	public FundInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7413);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final String getFundName() {
		return getField("fund_name");
	}
}
