package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 302. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class EntrustNoResponse extends BizPacket {

	public EntrustNoResponse() {
		super(302);
	}

	public EntrustNoResponse(byte[] data) {
		super(data);
		setFunctionId(302);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
