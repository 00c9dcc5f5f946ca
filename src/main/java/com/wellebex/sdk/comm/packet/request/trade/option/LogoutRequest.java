package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Logs the option session out (function 9119 on sub-system 18).
 */
public final class LogoutRequest extends BizPacket {

	public LogoutRequest() {
		super(18, 9119);
	}

	public LogoutRequest(byte[] data) {
		super(data);
		setFunctionId(9119);
	}
}
