/*
 * Builds the function 7908 request; setProductType writes prod_type and setProductCode writes
 * prod_code, and neither constructor calls them, so each field is set only when its setter is
 * called.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC products (function 7908) of a type.
 */
public final class OtcProductQuery extends BizPacket {

	public OtcProductQuery() {
		super(7908);
	}

	public OtcProductQuery(byte[] data) {
		super(data);
		setFunctionId(7908);
	}

	public final void setProductType(String value) {
		setField("prod_type", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
