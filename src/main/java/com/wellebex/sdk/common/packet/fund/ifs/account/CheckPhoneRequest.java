package com.wellebex.sdk.common.packet.fund.ifs.account;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Checks that a mobile phone is registered with the account service (function 830101).
 */
public final class CheckPhoneRequest extends BizPacket {

	public CheckPhoneRequest() {
		super(830101);
	}

	public final void setPhone(String value) {
		setField("mobile_tel", value);
	}
}
