/*
 * Supplies the request for the unfinished-entrust query page. Each onCreatePacket call returns a
 * new FundActionRequest with no action set, and handleOtherEvent ignores every response the base
 * delegate passes on. SZBjhgOrderBackBusiness sets action 1 or 2 on the same request type.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.FundActionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

/**
 * 未完成委托查询
 */
public class SZBjhgUnfinishQueryBusiness extends TradePageDelegate implements EntrustPacketProvider {

	public SZBjhgUnfinishQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {

	}

	@Override
	public RecordPacket onCreatePacket() {
		return new FundActionRequest();
	}

}
