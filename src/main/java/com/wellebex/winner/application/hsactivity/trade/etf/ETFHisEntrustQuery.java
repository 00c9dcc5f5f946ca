/*
 * History delegate for ETF entrusts: loadHistroy builds an EtfHisEntrustQueryPacket for a date
 * range, and getGroup gives init_date as the column to group results by.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfHisEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class ETFHisEntrustQuery extends TradePageDelegate implements
		HistoryLoader {

	public ETFHisEntrustQuery(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket loadHistroy(String startDate, String endDate) {
		EtfHisEntrustQueryPacket packet = new EtfHisEntrustQueryPacket();
		packet.setStartDate(startDate);
		packet.setEndDate(endDate);
		return packet;
	}
	
	@Override
	public String getGroup() {
		return "init_date";
	}

}
