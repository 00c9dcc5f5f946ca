package com.wellebex.api.core.packet.base.biz.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product agreement query (function 7470).
 */
public final class AgreementQueryRequest extends BizPacket {

	public AgreementQueryRequest() {
		super(7470);
	}
}
