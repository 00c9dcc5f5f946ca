/*
 * Page delegate for money ETF deal queries: each time the page asks for its query packet, it
 * builds an EtfMoneyDealQueryPacket with the query type set, and it takes no action on other
 * response events.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfMoneyDealQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class ETFMoneyDealQueryBusiness extends TradePageDelegate implements
		EntrustPacketProvider {

	public ETFMoneyDealQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage t) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		EtfMoneyDealQueryPacket packet = new EtfMoneyDealQueryPacket();
		// Query type "1" is sent unchanged; it is the only field set on this packet.
		packet.setQueryType("1");
		return packet;
	}

}
