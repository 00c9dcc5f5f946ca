package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.ClientFundSetRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 份额查询
 */
public class AffianceShare extends TradePageDelegate implements MoneyDelegate {

	public AffianceShare(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new ClientFundSetRequest();
	}
	
}
