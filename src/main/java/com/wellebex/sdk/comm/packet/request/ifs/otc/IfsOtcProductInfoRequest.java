/*
 * Builds the function 834008 request, whose only field is the product code, or parses received
 * bytes and sets function id 834008.
 */
package com.wellebex.sdk.comm.packet.request.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Information of one IFS product (function 834008).
 */
public final class IfsOtcProductInfoRequest extends BizPacket {

	public IfsOtcProductInfoRequest() {
		super(834008);
	}

	public IfsOtcProductInfoRequest(byte[] data) {
		super(data);
		setFunctionId(834008);
	}

	/**
	 * Stored under prod_code, the same key the IFS order requests use.
	 */
	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
