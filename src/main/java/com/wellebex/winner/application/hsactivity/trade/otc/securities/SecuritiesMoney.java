/*
 * Builds the request packet the OTC securities fund query page asks for through onCreatePacket. It
 * returns AmountQueryRequest when the trade_otc_aisle config is "ifs" and EnableAmountFundRequest
 * otherwise, with no fields set. handleOtherEvent is empty, so no reply outside the page's own
 * flow gets any handling here.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.AmountQueryRequest;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 场外证券 资金查询
 * 
 */
public class SecuritiesMoney extends TradePageDelegate implements EntrustPacketProvider {
	public SecuritiesMoney(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RecordPacket onCreatePacket() {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
		return trade_otc_aisle.equals("ifs") ? new AmountQueryRequest() : new EnableAmountFundRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {

	}
}
