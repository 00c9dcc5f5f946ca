package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7700. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ClientLogonRequest extends BizPacket {

	public ClientLogonRequest() {
		super(7700);
	}

	public ClientLogonRequest(byte[] data) {
		super(data);
		setFunctionId(7700);
	}
}
