package com.wellebex.sdk.comm.packet.request.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund (IFS) account information of a fund account (function 834020).
 */
public final class IfsOtcAccountInfoRequest extends BizPacket {

	public IfsOtcAccountInfoRequest() {
		super(834020);
	}

	public IfsOtcAccountInfoRequest(byte[] data) {
		super(data);
		setFunctionId(834020);
	}
}
