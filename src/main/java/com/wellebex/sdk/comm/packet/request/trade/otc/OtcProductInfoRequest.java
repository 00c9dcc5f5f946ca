/*
 * Builds the function 7907 request for one product, whose code setProductCode writes under
 * prod_code; the byte constructor sets 7907 again after parsing.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Information of one OTC product (function 7907).
 */
public final class OtcProductInfoRequest extends BizPacket {

	public OtcProductInfoRequest() {
		super(7907);
	}

	public OtcProductInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7907);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
