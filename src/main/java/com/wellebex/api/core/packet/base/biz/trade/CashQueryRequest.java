/*
 * Sends function 7472 with one account number, handed as a string to the inherited setField.
 */
package com.wellebex.api.core.packet.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product balance query (function 7472).
 */
public final class CashQueryRequest extends BizPacket {

	public CashQueryRequest() {
		super(7472);
	}

	public final void setAccountNo(String value) {
		setField("account_no", value);
	}
}
