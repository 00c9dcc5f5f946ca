package com.wellebex.sdk.comm.packet.request.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts that may trade ETFs (function 9839).
 */
public final class EtfAccountRequest extends BizPacket {

	public EtfAccountRequest() {
		super(9839);
	}

	public EtfAccountRequest(byte[] data) {
		super(data);
		setFunctionId(9839);
	}
}
