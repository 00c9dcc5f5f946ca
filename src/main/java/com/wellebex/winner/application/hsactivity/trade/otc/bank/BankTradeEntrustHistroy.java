/*
 * Builds date-range queries for the bank entrust history. Rows are grouped by entrust_date, where
 * the deal history uses init_date.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class BankTradeEntrustHistroy extends TradePageDelegate implements
		HistoryLoader {

	public BankTradeEntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	// 使用日期分组
	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public RecordPacket loadHistroy(String beginDate, String endDate) {
		// Each call creates a new DateRangeRequest holding only the two dates given, so every
		// range the page asks for gets its own request.
		DateRangeRequest packet = new DateRangeRequest();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);

		return packet;
	}
}
