package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Client check (function 205): the server checks the given code of this client.
 */
public final class ClientCheckRequest extends BaseQueryRequest {

	public ClientCheckRequest() {
		super(205);
	}

	public ClientCheckRequest(byte[] data) {
		super(data);
		setFunctionId(205);
	}

	public final void setCode(String value) {
		setField("code", value);
	}
}
