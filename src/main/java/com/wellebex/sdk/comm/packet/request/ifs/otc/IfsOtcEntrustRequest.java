package com.wellebex.sdk.comm.packet.request.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * IFS quoted order (function 834024): rate, charge, amount, team, amount type and property for
 * a product, with the counterparty's client and order ids when given.
 */
public final class IfsOtcEntrustRequest extends BizPacket {

	public IfsOtcEntrustRequest() {
		super(834024);
	}

	public IfsOtcEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(834024);
	}

	public final void setEntRate(String value) {
		setField("ent_rate", value);
	}

	public final void setCharge(String value) {
		setField("charge", value);
	}

	public final void setEntAmt(String value) {
		setField("ent_amt", value);
	}

	public final void setTeamNo(String value) {
		setField("team_no", value);
	}

	public final void setAmtType(String value) {
		setField("amt_type", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}

	public final void setCustId(String value) {
		setField("cust_id", value);
	}

	public final void setOutId(String value) {
		setField("out_id", value);
	}
}
