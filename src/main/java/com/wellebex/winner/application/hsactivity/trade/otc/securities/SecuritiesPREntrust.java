/*
 * Builds the request packet for the OTC securities trade query page through onCreatePacket. It
 * returns FundQueryRequest when trade_otc_aisle is "ifs" and QueryModeFundRequest otherwise,
 * without setting any field, unlike the withdraw page, which sets query mode "1". handleOtherEvent
 * is empty, so replies outside the page's own flow are not handled here.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.FundQueryRequest;
import com.wellebex.a.c.a.a.k.fundquery.QueryModeFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 场外证券 交易查询
 * 
 */
public class SecuritiesPREntrust extends TradePageDelegate implements EntrustPacketProvider {
  public SecuritiesPREntrust(AbstractTradePage tradePage) {
    super(tradePage);
  }
	@Override
	public RecordPacket onCreatePacket() {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
		return trade_otc_aisle.equals("ifs") ? new FundQueryRequest() : new QueryModeFundRequest();
	}
	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		
	}
}
