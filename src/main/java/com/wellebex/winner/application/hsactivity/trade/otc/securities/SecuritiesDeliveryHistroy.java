/*
 * Builds the date-range request for the OTC delivery history and groups its rows by init_date. The
 * request class depends on the trade_otc_aisle setting. Both branches set the same two dates,
 * through differently named setters.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.packet.fund.order.DateRangeUpdateRequest;
import com.wellebex.a.c.a.a.k.fundquery.ReportDateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 历史交割查询
 */
public class SecuritiesDeliveryHistroy extends TradePageDelegate implements HistoryLoader{

	public SecuritiesDeliveryHistroy(AbstractTradePage page) {
		super(page);		
	}

	// 使用日期分组
	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public RecordPacket loadHistroy(String beginDate, String endDate) {
		// The packet is declared as BizPacket so that either branch's request can be returned as
		// the RecordPacket the interface expects.
		BizPacket packet = null;
		
		// 根据通道选择查询包
		if(WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs")){
			
			
			DateRangeUpdateRequest request = new DateRangeUpdateRequest();
			packet = request;
			
			// This request class names the range start and finish, while the other branch uses
			// begin and end for the same values.
			request.setStartDate(beginDate); 
			request.setFinishDate(endDate);
						
		} else { 
			ReportDateRangeRequest request = new ReportDateRangeRequest();
			packet = request;
			
			request.setBeginDate(beginDate);
			request.setEndDate(endDate);
		}		
		
		return packet;
	}

}
