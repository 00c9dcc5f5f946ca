package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF entrust query of the day (function 401, today's orders, as ETFCurEntrustQueryActivity asks them).
 */
public final class EtfEntrustQueryPacket extends BizPacket {

	public EtfEntrustQueryPacket() {
		super(401);
	}
}
