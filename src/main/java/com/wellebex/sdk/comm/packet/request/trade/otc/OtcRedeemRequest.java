/*
 * Builds the function 7910 request. setAmount writes entrust_amount and setProductCode writes
 * prod_code; the subscription request writes entrust_balance instead of an amount.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Redemption of an OTC product (function 7910) for an amount.
 */
public final class OtcRedeemRequest extends BizPacket {

	public OtcRedeemRequest() {
		super(7910);
	}

	public OtcRedeemRequest(byte[] data) {
		super(data);
		setFunctionId(7910);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
