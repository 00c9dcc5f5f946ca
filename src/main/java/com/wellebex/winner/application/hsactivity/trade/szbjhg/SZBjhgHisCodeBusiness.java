/*
 * Builds history queries over a date range. loadHistroy wraps the start and end dates in a new
 * DateRangeRequest without checking them, and getGroup returns "init_date" as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

public class SZBjhgHisCodeBusiness extends TradePageDelegate implements HistoryLoader {

	public SZBjhgHisCodeBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		DateRangeRequest packet = new DateRangeRequest();
		// The dates pass through unchanged, so their format and order are left to the caller.
		packet.setBeginDate(startDate);
		packet.setEndDate(endDate);
		return packet;
	}

}
