/*
 * Hands the trade page a new DateRangeFundRequest as its query packet. It adds no handling of its
 * own for replies, since handleOtherEvent is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.DateRangeFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class BankTradeEntrust extends TradePageDelegate implements EntrustPacketProvider {

	public BankTradeEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
		// 处理当前页面特殊的功能号返回
	}

	@Override
	public RecordPacket onCreatePacket() {
		// No begin or end date is set here, unlike the history loaders, which fill both before
		// returning.
		return new DateRangeFundRequest();
	}
}
