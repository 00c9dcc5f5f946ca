package com.wellebex.sdk.comm.packet.request.code;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Code list of one code type (function 204): count records, each with the columns asked for
 * by the include flags (name, price, type, unit).
 */
public final class CodeListRequest extends BaseQueryRequest {

	public CodeListRequest() {
		super(204);
	}

	public CodeListRequest(byte[] data) {
		super(data);
		setFunctionId(204);
	}

	public final void setCodeType(String value) {
		setField("code_type", value);
	}

	public final void setCount(int value) {
		setField("request_num", String.valueOf(value));
	}

	public final void includeName() {
		setField("include_name", "1");
	}

	public final void includePrice() {
		setField("include_price", "1");
	}

	public final void includeType() {
		setField("include_type", "1");
	}

	public final void includeUnit() {
		setField("include_unit", "1");
	}
}
