/*
 * Query controller whose request is a QueryKindRequest with query kind "1" and exchange type "G",
 * built fresh on each buildRequest call.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request2.QueryKindRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

public final class HKHoldQuery extends TradeQueryController {

	@Override
	public RecordPacket buildRequest() {
		QueryKindRequest request = new QueryKindRequest();
		request.setQueryKind("1");
		request.setExchangeType("G");
		return request;
	}
}
