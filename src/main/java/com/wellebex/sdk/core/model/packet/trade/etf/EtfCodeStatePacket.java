package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF code state query (function 6304, the list CodeStateActivity reads).
 */
public final class EtfCodeStatePacket extends BizPacket {

	public EtfCodeStatePacket() {
		super(6304);
	}
}
