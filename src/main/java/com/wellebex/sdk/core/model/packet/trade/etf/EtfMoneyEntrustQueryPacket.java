/*
 * Request for the ETF cash entrust query (function 28529), which carries a query type and a query
 * direction as plain string fields.
 */
package com.wellebex.sdk.core.model.packet.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF cash entrust query (function 28529).
 */
public final class EtfMoneyEntrustQueryPacket extends BizPacket {

	public EtfMoneyEntrustQueryPacket() {
		super(28529);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}

	public final void setQueryDirection(String value) {
		setField("query_direction", value);
	}
}
