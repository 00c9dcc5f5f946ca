package com.wellebex.sdk.comm.packet.request.trade.futures;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Trading codes of the futures login (function 1504 on sub-system 111).
 */
public final class FuturesSessionRequest extends BizPacket {

	public FuturesSessionRequest() {
		super(111, 1504);
	}

	public FuturesSessionRequest(byte[] data) {
		super(data);
		setFunctionId(1504);
	}
}
