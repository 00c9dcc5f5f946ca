/*
 * Reads a parsed 28504 reply by field name. The getter names differ from the fields they read:
 * getDate reads valid_date and getAmount reads cash_amount.
 */
package com.wellebex.sdk.common.packet.biz.trade.client;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash query reply (function 28504).
 */
public final class ReserveCashQueryResponse extends BizPacket {

	public ReserveCashQueryResponse(byte[] data) {
		super(data);
		setFunctionId(28504);
	}

	public final String getReserveStatus() {
		return getField("status");
	}

	public final String getStatusText() {
		return getField("status_name");
	}

	public final String getDate() {
		return getField("valid_date");
	}

	public final String getAmount() {
		return getField("cash_amount");
	}
}
