/*
 * Builds the 830102 request only. Each setter stores one named field, e.g. setType writes
 * register_type and setFlag writes register_flag. The class has no getters and no byte[]
 * constructor.
 */
package com.wellebex.sdk.common.packet.fund.ifs.account;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Registers a mobile phone user with a password at the account service (function 830102).
 */
public final class RegisterSubmitRequest extends BizPacket {

	public RegisterSubmitRequest() {
		super(830102);
	}

	public final void setType(String value) {
		setField("register_type", value);
	}

	public final void setPhone(String value) {
		setField("mobile_tel", value);
	}

	public final void setFlag(String value) {
		setField("register_flag", value);
	}

	public final void setChannel(String value) {
		setField("channel", value);
	}

	public final void setAuthCode(String value) {
		setField("auth_code", value);
	}

	public final void setDeviceId(String value) {
		setField("device_id", value);
	}
}
