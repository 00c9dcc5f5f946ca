/*
 * Builds the function 214 request, which carries no fields of its own, or wraps received bytes and
 * sets function id 214.
 */
package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Market data summary (function 214).
 */
public final class MarketDataRequest extends BaseQueryRequest {

	public MarketDataRequest() {
		super(214);
	}

	public MarketDataRequest(byte[] data) {
		super(data);
		setFunctionId(214);
	}
}
