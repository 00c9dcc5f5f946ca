/*
 * Page delegate that builds a plain EtfDealQueryPacket, with no fields set, each time the page
 * asks for its query packet; it takes no action on other response events.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfDealQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class ETFDealQueryBusiness extends TradePageDelegate implements
		EntrustPacketProvider {

	public ETFDealQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage t) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		return new EtfDealQueryPacket();
	}

}
