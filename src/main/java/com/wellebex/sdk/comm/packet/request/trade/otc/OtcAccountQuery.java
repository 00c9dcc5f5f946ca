package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC product accounts (function 7901) of a type for a product.
 */
public final class OtcAccountQuery extends BizPacket {

	public OtcAccountQuery() {
		super(7901);
	}

	public OtcAccountQuery(byte[] data) {
		super(data);
		setFunctionId(7901);
	}

	public final void setAccountType(String value) {
		setField("account_type", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
