/*
 * Page delegate for money ETF entrust queries: each time the page asks for its query packet, it
 * builds an EtfMoneyEntrustQueryPacket with the query type and direction set, and it takes no
 * action on other response events.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfMoneyEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class ETFMoneyEntrustQuery extends TradePageDelegate implements
		EntrustPacketProvider {

	public ETFMoneyEntrustQuery(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage t) {
	}

	@Override
	public RecordPacket onCreatePacket() {
		EtfMoneyEntrustQueryPacket packet = new EtfMoneyEntrustQueryPacket();
		// Query type "0" with direction "1", while MoneySSCCActivity queries the same packet with
		// type "1" and direction "1".
		packet.setQueryType("0");
		packet.setQueryDirection("1");
		return packet;
	}

}
