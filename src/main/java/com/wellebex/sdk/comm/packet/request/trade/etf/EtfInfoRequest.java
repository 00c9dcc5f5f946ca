/*
 * Builds the function 9833 request, which has no fields of its own, or parses received bytes as
 * function 9833.
 */
package com.wellebex.sdk.comm.packet.request.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETFs open for trading (function 9833).
 */
public final class EtfInfoRequest extends BizPacket {

	public EtfInfoRequest() {
		super(9833);
	}

	public EtfInfoRequest(byte[] data) {
		super(data);
		setFunctionId(9833);
	}
}
