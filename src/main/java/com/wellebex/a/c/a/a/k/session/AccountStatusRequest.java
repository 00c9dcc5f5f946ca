package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 256. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class AccountStatusRequest extends BizPacket {

	public AccountStatusRequest() {
		super(256);
	}

	public AccountStatusRequest(byte[] data) {
		super(data);
		setFunctionId(256);
	}
}
