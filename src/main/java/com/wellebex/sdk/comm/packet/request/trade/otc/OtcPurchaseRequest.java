/*
 * Builds the function 7909 request. setBalance writes entrust_balance, whereas the redemption
 * request writes entrust_amount instead, and setProductCode writes prod_code.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Subscription of an OTC product (function 7909) for a balance.
 */
public final class OtcPurchaseRequest extends BizPacket {

	public OtcPurchaseRequest() {
		super(7909);
	}

	public OtcPurchaseRequest(byte[] data) {
		super(data);
		setFunctionId(7909);
	}

	public final void setBalance(String value) {
		setField("entrust_balance", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
