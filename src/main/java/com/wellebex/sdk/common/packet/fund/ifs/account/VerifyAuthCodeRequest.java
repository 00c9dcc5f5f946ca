package com.wellebex.sdk.common.packet.fund.ifs.account;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Checks a verification code sent to a mobile phone (function 830007).
 */
public final class VerifyAuthCodeRequest extends BizPacket {

	public VerifyAuthCodeRequest() {
		super(830007);
	}

	public final void setPhone(String value) {
		setField("mobile_tel", value);
	}

	public final void setAuthCode(String value) {
		setField("auth_code", value);
	}
}
