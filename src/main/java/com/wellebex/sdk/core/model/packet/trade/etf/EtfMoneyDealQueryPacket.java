/*
 * Request for the ETF cash deal query (function 28530), whose only input is the query type.
 */
package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash deal query (function 28530).
 */
public final class EtfMoneyDealQueryPacket extends BizPacket {

	public EtfMoneyDealQueryPacket() {
		super(28530);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}
}
