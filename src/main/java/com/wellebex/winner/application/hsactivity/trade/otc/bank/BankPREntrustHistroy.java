/*
 * Builds the request for the bank entrust-history page: loadHistroy copies the page's start and
 * end dates into a DateRangeFundRequest, and getGroup names the column used to group the rows.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.DateRangeFundRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 委托查询历史
 */
public class BankPREntrustHistroy extends TradePageDelegate implements
		HistoryLoader {

	public BankPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		// The rows are grouped by their "entrust_date" value.
		return "entrust_date";
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		DateRangeFundRequest req = new DateRangeFundRequest();
		// This request type takes the start through setBeginDate, unlike the setStartDate of the
		// affiance DateRangeRequest. The dates are passed on unchecked.
		req.setBeginDate(startDate);
		req.setEndDate(endDate);
		return req;
	}

}
