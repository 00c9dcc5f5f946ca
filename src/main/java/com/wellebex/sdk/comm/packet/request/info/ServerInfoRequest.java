package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Information about the server (function 212): name, version and time.
 */
public final class ServerInfoRequest extends BaseQueryRequest {

	public ServerInfoRequest() {
		super(212);
	}

	public ServerInfoRequest(byte[] data) {
		super(data);
		setFunctionId(212);
	}
}
