package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF deal query of the day (function 402, today's deals, which list the ETF orders; 7711 is the ETF withdrawal).
 */
public final class EtfDealQueryPacket extends BizPacket {

	public EtfDealQueryPacket() {
		super(402);
	}
}
