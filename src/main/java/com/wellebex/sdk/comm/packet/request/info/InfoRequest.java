package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Empty info request (function 210): sent on a channel to see that it answers.
 */
public final class InfoRequest extends BaseQueryRequest {

	public InfoRequest() {
		super(210);
	}

	public InfoRequest(byte[] data) {
		super(data);
		setFunctionId(210);
	}
}
