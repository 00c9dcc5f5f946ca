package com.wellebex.sdk.common.packet.fund.ifs.account;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Asks the account service to send a verification code to a mobile phone (function 830005).
 */
public final class SendAuthCodeRequest extends BizPacket {

	public SendAuthCodeRequest() {
		super(830005);
	}

	public final void setPhone(String value) {
		setField("mobile_tel", value);
	}

	public final void setDeviceId(String value) {
		setField("device_id", value);
	}
}
