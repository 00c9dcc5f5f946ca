package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Base information of the given codes (function 208); the codes go as one comma separated text.
 */
public final class CodeInfoRequest extends BaseQueryRequest {

	public CodeInfoRequest() {
		super(208);
	}

	public CodeInfoRequest(byte[] data) {
		super(data);
		setFunctionId(208);
	}

	public final void setCode(String value) {
		setField("codes", value);
	}

	/** The paging fields every info query carries: no position, the whole list. */
	public final void fillDefaults() {
		setField("position_str", "");
		setField("request_num", "1000");
	}
}
