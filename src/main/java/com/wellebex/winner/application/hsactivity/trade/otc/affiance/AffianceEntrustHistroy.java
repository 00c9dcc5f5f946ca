/*
 * Builds the request for the affiance entrust-history page: the page passes a start and end date
 * to loadHistroy, which copies them into a DateRangeRequest, and getGroup names the column used to
 * group the rows.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.DateRangeRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 委托查询历史
 */
public class AffianceEntrustHistroy extends TradePageDelegate implements
		HistoryLoader {

	public AffianceEntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		// The rows are grouped by their "entrust_date" value.
		return "entrust_date";
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		DateRangeRequest req = new DateRangeRequest();
		// The dates are copied as given: no format or order check happens here, so a start after
		// the end reaches the request unchanged.
		req.setStartDate(startDate);
		req.setEndDate(endDate);
		return req;
	}

}
