package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC order (function 7906) of an amount of a product, entrust type buy or sell.
 */
public final class OtcOrderRequest extends BizPacket {

	public OtcOrderRequest() {
		super(7906);
	}

	public OtcOrderRequest(byte[] data) {
		super(data);
		setFunctionId(7906);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setEntrustType(String value) {
		setField("entrust_type", value);
	}
}
