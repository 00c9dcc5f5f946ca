/*
 * Builds date-range history queries for bank trade records and tells the page to group the
 * returned rows by their init_date column.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.DateRangeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class BankTradeDealHistroy extends TradePageDelegate implements HistoryLoader{



	public BankTradeDealHistroy(AbstractTradePage page) {
		super(page);
	}



	// 使用日期分组
	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public RecordPacket loadHistroy(String beginDate, String endDate) {
		// Each call creates a new packet holding only the two dates given, so a range from an
		// earlier call doesn't carry over.
		DateRangeQueryRequest packet = new DateRangeQueryRequest();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);

		return packet;
	}
}
