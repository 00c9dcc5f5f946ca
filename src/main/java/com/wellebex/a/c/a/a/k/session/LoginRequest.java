package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Logs a registered mobile phone user in to the account service with the password (function
 * 831000).
 */
public final class LoginRequest extends BizPacket {

	public LoginRequest() {
		super(831000);
	}

	public final void setPhone(String value) {
		setField("mobile_tel", value);
	}

	public final void setDeviceId(String value) {
		setField("device_id", value);
	}
}
