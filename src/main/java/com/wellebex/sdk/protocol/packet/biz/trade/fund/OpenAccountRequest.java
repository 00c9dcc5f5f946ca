/*
 * Builds the fund account registration request: the no-argument constructor gives function 7418,
 * and each setter stores one named string field.
 */
package com.wellebex.sdk.protocol.packet.biz.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account registration (function 7418).
 */
public final class OpenAccountRequest extends BizPacket {

	public OpenAccountRequest() {
		super(7418);
	}

	public final void setActionType(String value) {
		setField("action_type", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}
}
