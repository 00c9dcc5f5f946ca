/*
 * Gives the holdings page an empty OptionHoldingResponse as the record packet it queries with. It
 * does nothing with any other response event. The page passed in is held by the delegate base, as
 * in the other option page delegates.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.option.OptionHoldingResponse;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/*期权持仓查询*/
public class OptionContractHold extends TradePageDelegate implements
		EntrustPacketProvider {
	public OptionContractHold(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new OptionHoldingResponse();
	}

	/**
	 * Any event routed here is left unhandled.
	 */
	@Override
	public void handleOtherEvent(ResponseMessage event) {
	}

}
