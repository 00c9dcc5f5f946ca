/*
 * Gives the trade page an empty OptionContractInfo record packet as its request packet. It takes
 * no action on any other response event. The page passed to the constructor is handed to the
 * delegate base.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.option.OptionContractInfo;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class OptionCode extends TradePageDelegate implements EntrustPacketProvider {
	public OptionCode(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new OptionContractInfo();
	}

	/**
	 * Events routed here are dropped, so this delegate adds no handling of its own.
	 */
	@Override
	public void handleOtherEvent(ResponseMessage event) {
	}

}
