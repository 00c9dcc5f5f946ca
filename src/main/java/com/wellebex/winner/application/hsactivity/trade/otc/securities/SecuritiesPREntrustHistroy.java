/*
 * Builds the date-range request for the OTC securities trade history page. It uses
 * DateRangeQueryRequest for the "ifs" channel and FundDateRangeRequest otherwise, and both receive
 * the begin and end dates exactly as passed in. getGroup names entrust_date as the group field.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.DateRangeQueryRequest;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.fundquery.FundDateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

/**
 * 场外证券 交易历史
 * 
 */
public class SecuritiesPREntrustHistroy extends TradePageDelegate implements HistoryLoader {
	public SecuritiesPREntrustHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public RecordPacket loadHistroy(String beginDate, String endDate) {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
		// Typed as BizPacket so either branch can assign to it. The setters are called after the
		// assignment through the concrete reference, which works because both names point to the
		// same object.
		BizPacket result;
		if (trade_otc_aisle.equals("ifs")) {
			DateRangeQueryRequest packet = new DateRangeQueryRequest();
			result = packet;
			packet.setBeginDate(beginDate);
			packet.setEndDate(endDate);
		} else {
			FundDateRangeRequest drr = new FundDateRangeRequest();
			result = drr;
			drr.setBeginDate(beginDate);
			drr.setEndDate(endDate);
		}

		return result;
	}

}
