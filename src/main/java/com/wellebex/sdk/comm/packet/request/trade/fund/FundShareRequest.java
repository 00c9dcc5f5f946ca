/*
 * Builds the function 7415 request, either empty or parsed from received bytes, and fills its
 * query_type and fund_code fields through two setters.
 */
package com.wellebex.sdk.comm.packet.request.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund shares (function 7415) of one fund code.
 */
public final class FundShareRequest extends BizPacket {

	public FundShareRequest() {
		super(7415);
	}

	public FundShareRequest(byte[] data) {
		super(data);
		setFunctionId(7415);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}
}
