/*
 * Money page delegate for the options account. It only supplies the packet to request, a fund
 * balance query, and leaves everything else to the TradePageDelegate base.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.option.FundBalanceResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyDelegate;

/**
 * 期权账户资金
 */
public class OptionMoney extends TradePageDelegate implements MoneyDelegate {

	public OptionMoney(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RecordPacket onCreatePacket() {
		// A new packet is built on each call.
		return new FundBalanceResponse();
	}
}
