package com.wellebex.sdk.common.biz.packet.business.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank product share query (function 10353).
 */
public final class BankShareRequest extends BizPacket {

	public BankShareRequest() {
		super(10353);
	}
}
