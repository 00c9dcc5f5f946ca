package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Information records of one held security (function 213): code, code type and record count.
 */
public final class PositionInfoRequest extends BaseQueryRequest {

	public PositionInfoRequest() {
		super(213);
	}

	public PositionInfoRequest(byte[] data) {
		super(data);
		setFunctionId(213);
	}

	public final void setCode(String value) {
		setField("stock_code", value);
	}

	public final void setCodeType(long value) {
		setField("code_type", String.valueOf(value));
	}

	public final void setCount(String value) {
		setField("request_num", value);
	}
}
