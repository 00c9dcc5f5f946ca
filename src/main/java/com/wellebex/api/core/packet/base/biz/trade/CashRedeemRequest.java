/*
 * Sends function 7473 with product code, account number and amount; each setter passes its string
 * to setField, and the amount is neither checked nor converted here.
 */
package com.wellebex.api.core.packet.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product redemption (function 7473).
 */
public final class CashRedeemRequest extends BizPacket {

	public CashRedeemRequest() {
		super(7473);
	}

	public final void setProductCode(String value) {
		setField("product_code", value);
	}

	public final void setAccountNo(String value) {
		setField("account_no", value);
	}

	public final void setAmount(String value) {
		setField("amount", value);
	}
}
