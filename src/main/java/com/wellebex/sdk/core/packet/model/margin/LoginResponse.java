package com.wellebex.sdk.core.packet.model.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Client information of the margin login (function 415 on sub-system 112).
 */
public final class LoginResponse extends BizPacket {

	public LoginResponse() {
		super(112, 415);
	}

	public LoginResponse(byte[] data) {
		super(data);
		setFunctionId(415);
	}
}
