/*
 * Decodes a fund account state reply, then sets its function id to 7418.
 */
package com.wellebex.sdk.comm.packet.base.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account state reply (function 7418).
 */
public final class FundStatusReply extends BizPacket {

	public FundStatusReply(byte[] data) {
		super(data);
		setFunctionId(7418);
	}
}
