/*
 * History delegate for money ETF entrusts: loadHistroy builds an EtfMoneyHisEntrustQueryPacket for
 * a date range, and getGroup gives init_date as the column to group results by.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfMoneyHisEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class ETFMoneyHisEntrustQuery extends TradePageDelegate implements
		HistoryLoader {

	public ETFMoneyHisEntrustQuery(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		EtfMoneyHisEntrustQueryPacket packet = new EtfMoneyHisEntrustQueryPacket();
		packet.setStartDate(startDate);
		packet.setEndDate(endDate);
		return packet;
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

}
