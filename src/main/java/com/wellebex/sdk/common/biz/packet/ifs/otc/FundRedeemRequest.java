/*
 * Builds the function 834012 redemption by filling fund_code, fund_company, amount, charge_type
 * and exceedflag through five setters, and reads the resulting entrust_no from the same packet
 * through getField.
 */
package com.wellebex.sdk.common.biz.packet.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Product redemption (function 834012).
 */
public final class FundRedeemRequest extends BizPacket {

	public FundRedeemRequest() {
		super(834012);
	}

	public FundRedeemRequest(byte[] data) {
		super(data);
		setFunctionId(834012);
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

	/**
	 * The wire name is exceedflag, with no underscore, unlike the other fields.
	 */
	public final void setExceedFlag(String value) {
		setField("exceedflag", value);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
