package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 28009 reply: the token that the SMS password request (65040) must carry.
 */
public final class SmsTokenResponse extends BizPacket {

	public SmsTokenResponse() {
		super(28009);
	}

	public SmsTokenResponse(byte[] data) {
		super(data);
		setFunctionId(28009);
	}

	public final String getTokenId() {
		return getField("token_id");
	}

	public final String getTokenValue() {
		return getField("token_value");
	}
}
