/*
 * Builds the function 221 search request with its one keyword field, or wraps received bytes and
 * sets function id 221 after parsing.
 */
package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Information search (function 221) by a keyword.
 */
public final class InfoSearchRequest extends BaseQueryRequest {

	public InfoSearchRequest() {
		super(221);
	}

	public InfoSearchRequest(byte[] data) {
		super(data);
		setFunctionId(221);
	}

	public final void setKeyword(String value) {
		setField("keyword", value);
	}
}
