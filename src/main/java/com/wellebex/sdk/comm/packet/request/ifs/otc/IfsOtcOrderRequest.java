package com.wellebex.sdk.comm.packet.request.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * IFS order (function 834028) of an amount of a product, entrust type buy or sell.
 */
public final class IfsOtcOrderRequest extends BizPacket {

	public IfsOtcOrderRequest() {
		super(834028);
	}

	public IfsOtcOrderRequest(byte[] data) {
		super(data);
		setFunctionId(834028);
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
