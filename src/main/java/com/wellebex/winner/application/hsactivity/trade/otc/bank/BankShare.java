/*
 * Supplies the trade page with a new FundAccountRequest each time it asks for a packet.
 * Construction only hands the page to TradePageDelegate, and no MoneyDelegate method is overridden
 * here.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.FundAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class BankShare extends TradePageDelegate implements MoneyDelegate {

	public BankShare(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new FundAccountRequest();
	}



}
