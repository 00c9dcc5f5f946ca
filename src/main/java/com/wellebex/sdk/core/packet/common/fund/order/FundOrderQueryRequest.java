/*
 * Request for cancelable fund orders (function 834025), filtered by query mode and entrust number.
 */
package com.wellebex.sdk.core.packet.common.fund.order;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cancelable order query (function 834025).
 */
public final class FundOrderQueryRequest extends BizPacket {

	public FundOrderQueryRequest() {
		super(834025);
	}

	public final void setQueryMode(String value) {
		setField("query_mode", value);
	}

	public final void setEntrustNo(String value) {
		setField("entrust_no", value);
	}
}
