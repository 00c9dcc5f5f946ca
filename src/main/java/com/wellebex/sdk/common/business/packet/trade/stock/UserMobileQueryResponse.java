package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 28363 reply: the client's registered mobile number and identity type, shown before an SMS password is sent.
 */
public final class UserMobileQueryResponse extends BizPacket {

	public UserMobileQueryResponse() {
		super(28363);
	}

	public UserMobileQueryResponse(byte[] data) {
		super(data);
		setFunctionId(28363);
	}

	public final String getMobile() {
		return getField("mobile_tel");
	}

	public final String getIdType() {
		return getField("id_kind");
	}
}
