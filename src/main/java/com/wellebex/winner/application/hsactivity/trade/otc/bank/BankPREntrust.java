/*
 * Supplies the query packet for the bank wealth-management entrust-query page: onCreatePacket
 * returns a new FundClientAccountRequest. handleOtherEvent is empty, so replies passed to it
 * change nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.FundClientAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 委托查询
 */
public class BankPREntrust extends TradePageDelegate implements EntrustPacketProvider {

	public BankPREntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		// BankPRWithdraw lists its cancellable rows with this same request type.
		return new FundClientAccountRequest();
	}

}
