/*
 * Wraps received bytes as a function 834024 packet; it has no empty constructor, and getEntrustNo
 * reads entrust_no back.
 */
package com.wellebex.sdk.common.biz.packet.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Order reply (function 834024).
 */
public final class EntrustResultRequest extends BizPacket {

	public EntrustResultRequest(byte[] data) {
		super(data);
		setFunctionId(834024);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
