/*
 * Reads a decoded reply listing the client's opened products. It has no request constructor.
 */
package com.wellebex.sdk.core.packet.base.biz.query;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Products the client has opened (function 7417).
 */
public final class OpenedCodesPacket extends BizPacket {

	public OpenedCodesPacket(byte[] data) {
		super(data);
		// After the body is parsed, the function id is forced to 7417.
		setFunctionId(7417);
	}

	public final String getProductCode() {
		return getField("prod_code");
	}
}
