/*
 * Builds historical entrust queries over a date range. loadHistroy puts the start and end dates
 * into a new DateRangeFundRequest without checking them, and getGroup returns "entrust_date" as
 * the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.DateRangeFundRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

/**
 * 历史委托查询
 */
public class SZBjhgHisEntrustBusiness extends TradePageDelegate implements HistoryLoader {

	public SZBjhgHisEntrustBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		DateRangeFundRequest packet = new DateRangeFundRequest();
		// The dates pass through unchanged. Unlike SZBjhgHisCodeBusiness, this class uses the fund
		// variant of the date-range request.
		packet.setBeginDate(startDate);
		packet.setEndDate(endDate);
		return packet;
	}

}
