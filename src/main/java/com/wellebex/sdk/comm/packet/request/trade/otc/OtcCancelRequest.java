/*
 * Builds the function 7902 request, naming the order to cancel by entrust_no and its product by
 * prod_code; the byte constructor sets 7902 again after parsing.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cancels an OTC order (function 7902).
 */
public final class OtcCancelRequest extends BizPacket {

	public OtcCancelRequest() {
		super(7902);
	}

	public OtcCancelRequest(byte[] data) {
		super(data);
		setFunctionId(7902);
	}

	public final void setEntrustNo(String value) {
		setField("entrust_no", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
