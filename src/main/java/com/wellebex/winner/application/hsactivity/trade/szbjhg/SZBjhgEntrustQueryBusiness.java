/*
 * Supplies the request for an entrust query page. Each onCreatePacket call returns a new
 * ActionFundRequest with no fields set, and handleOtherEvent ignores every response the base
 * delegate passes on. SZBjhgWithdrawBusiness sets action 1 on the same request type.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.ActionFundRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 委托查询
 */
public class SZBjhgEntrustQueryBusiness extends TradePageDelegate implements EntrustPacketProvider {

	public SZBjhgEntrustQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage info) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		return new ActionFundRequest();
	}

}
