package com.wellebex.sdk.comm.packet.request.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund redemption (function 7403): fund code, fund company and shares; the reply is read with
 * FundSubscribeRequest.
 */
public final class FundRedeemRequest extends BizPacket {

	public FundRedeemRequest() {
		super(7403);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setAmount(String value) {
		setField("amount", value);
	}

	public final void setChargeType(String value) {
		setField("charge_type", value);
	}

	public final void setExceedFlag(String value) {
		setField("exceedflag", value);
	}
}
