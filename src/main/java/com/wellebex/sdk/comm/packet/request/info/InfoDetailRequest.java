package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Detail of one information item (function 220) by its id.
 */
public final class InfoDetailRequest extends BaseQueryRequest {

	public InfoDetailRequest() {
		super(220);
	}

	public InfoDetailRequest(byte[] data) {
		super(data);
		setFunctionId(220);
	}

	public final void setId(String value) {
		setField("info_id", value);
	}
}
