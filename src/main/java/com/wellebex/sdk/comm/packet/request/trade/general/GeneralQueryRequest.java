/*
 * Creates the function 7799 request with no fields of its own, either empty or parsed from
 * received bytes.
 */
package com.wellebex.sdk.comm.packet.request.trade.general;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Client summary (function 7799).
 */
public final class GeneralQueryRequest extends BizPacket {

	public GeneralQueryRequest() {
		super(7799);
	}

	public GeneralQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7799);
	}
}
