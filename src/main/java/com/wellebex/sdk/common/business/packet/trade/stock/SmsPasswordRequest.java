package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 65040: asks the server to send the SMS login password to the client's mobile, with the token of the 28009 reply.
 */
public final class SmsPasswordRequest extends BizPacket {

	public SmsPasswordRequest() {
		super(65040);
	}

	public SmsPasswordRequest(byte[] data) {
		super(data);
		setFunctionId(65040);
	}

	public final void setIdNumber(String value) {
		setField("id_no", value);
	}

	public final void setIdType(String value) {
		setField("id_kind", value);
	}

	public final void setMobile(String value) {
		setField("mobile_tel", value);
	}

	public final void setOperationCode(String value) {
		setField("operation_code", value);
	}

	public final void setSafetyType(String value) {
		setField("safety_type", value);
	}

	public final void setTokenId(String value) {
		setField("token_id", value);
	}

	public final void setTokenValue(String value) {
		setField("token_value", value);
	}
}
