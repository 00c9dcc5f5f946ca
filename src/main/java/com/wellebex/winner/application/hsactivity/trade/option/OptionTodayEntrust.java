/*
 * Today's orders page delegate. It supplies an ExchangeFundAccountRequest as the query packet and
 * adds no handling of its own for other replies.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.option.ExchangeFundAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 当日委托
 */
public class OptionTodayEntrust extends TradePageDelegate implements EntrustPacketProvider {

	public OptionTodayEntrust(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new ExchangeFundAccountRequest();
	}

}
