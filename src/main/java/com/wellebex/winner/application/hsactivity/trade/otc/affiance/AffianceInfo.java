/*
 * Supplies the query packet for the affiance product-information page: onCreatePacket returns a
 * new ProdEndDateRequest. handleOtherEvent is empty, so replies passed to this hook have no
 * effect.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.ProdEndDateRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 产品信息查询
 *
 */
public class AffianceInfo extends TradePageDelegate implements EntrustPacketProvider {

	public AffianceInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
	}

	@Override
	public RecordPacket onCreatePacket() {
		// ProdEndDateRequest is also the type AffianceOpen and AffianceSubscription use to read
		// the 8100 product reply.
		return new ProdEndDateRequest();
	}


}
