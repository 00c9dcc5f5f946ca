package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF deal query of the day (function 7711).
 */
public final class EtfDealQueryPacket extends BizPacket {

	public EtfDealQueryPacket() {
		super(7711);
	}
}
