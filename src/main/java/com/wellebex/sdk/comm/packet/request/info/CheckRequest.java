package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Check of a serial code (function 211) for the given company type, paged by data count.
 */
public final class CheckRequest extends BaseQueryRequest {

	public CheckRequest() {
		super(211);
	}

	public CheckRequest(byte[] data) {
		super(data);
		setFunctionId(211);
	}

	public final void setSerial(String value) {
		setField("serial_no", value);
	}

	public final void setDataCount(String value) {
		setField("request_num", value);
	}

	public final void setCompanyType(String value) {
		setField("company_type", value);
	}
}
