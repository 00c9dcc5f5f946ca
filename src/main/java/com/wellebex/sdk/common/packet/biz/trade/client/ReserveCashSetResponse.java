/*
 * Wraps the 28503 reply bytes and adds no field accessors of its own.
 */
package com.wellebex.sdk.common.packet.biz.trade.client;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash setting reply (function 28503).
 */
public final class ReserveCashSetResponse extends BizPacket {

	public ReserveCashSetResponse(byte[] data) {
		super(data);
		setFunctionId(28503);
	}
}
