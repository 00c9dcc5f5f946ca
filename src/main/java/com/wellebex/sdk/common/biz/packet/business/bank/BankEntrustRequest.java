package com.wellebex.sdk.common.biz.packet.business.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank product entrust query of the day (function 10930).
 */
public final class BankEntrustRequest extends BizPacket {

	public BankEntrustRequest() {
		super(10930);
	}
}
