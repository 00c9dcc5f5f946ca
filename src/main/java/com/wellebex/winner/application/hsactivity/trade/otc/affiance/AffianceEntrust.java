/*
 * Supplies the query packet for the affiance entrust-query page: onCreatePacket returns a new
 * FundClientRequest for the page to send. handleOtherEvent is empty, so replies passed to this
 * hook change nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.FundClientRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 委托查询
 */
public class AffianceEntrust extends TradePageDelegate implements EntrustPacketProvider {

	public AffianceEntrust(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Left empty on purpose: this delegate has no reply that needs extra handling.
	 */
	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		// The same FundClientRequest type also feeds AffianceWithdraw's list, so both pages query
		// the same records.
		return new FundClientRequest();
	}

}
