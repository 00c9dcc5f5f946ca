/*
 * Supplies the query packet for an affiance page: the delegate is bound to its AbstractTradePage
 * at construction, onCreatePacket hands back a new ProdListRequest, and handleOtherEvent leaves
 * any reply that reaches it without effect.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.ProdListRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class AffianceDelivery extends TradePageDelegate implements EntrustPacketProvider {

	public AffianceDelivery(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		// A new request object is built on each call, so nothing carries over from one query to
		// the next.
		return new ProdListRequest();
	}

}
