package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Login of the client with the session's fund account and password (function 200).
 */
public final class ClientLoginRequest extends BizPacket {

	public ClientLoginRequest() {
		super(200);
	}

	public ClientLoginRequest(byte[] data) {
		super(data);
		setFunctionId(200);
	}
}
