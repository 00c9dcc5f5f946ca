/*
 * Builds the function 9832 request with query_type as its one field, or parses received bytes and
 * sets function id 9832.
 */
package com.wellebex.sdk.comm.packet.request.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF list (function 9832) of one query type.
 */
public final class EtfListRequest extends BizPacket {

	public EtfListRequest() {
		super(9832);
	}

	public EtfListRequest(byte[] data) {
		super(data);
		setFunctionId(9832);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}
}
