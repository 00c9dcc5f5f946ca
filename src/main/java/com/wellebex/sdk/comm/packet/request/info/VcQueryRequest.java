package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Information list of one security (function 207), paged by query type (the start row) and
 * filtered by the optional filter text.
 */
public final class VcQueryRequest extends BaseQueryRequest {

	public VcQueryRequest() {
		super(207);
	}

	public VcQueryRequest(byte[] data) {
		super(data);
		setFunctionId(207);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setQueryType(long value) {
		setField("query_type", String.valueOf(value));
	}

	public final void setStockType(String value) {
		setField("stock_type", value);
	}

	public final void setFilter(String value) {
		setField("filter", value);
	}
}
