/*
 * Supplies the query packet for the bank product-information page: onCreatePacket returns a new
 * ProdInfoRequest. handleOtherEvent is empty, so replies passed to this hook have no effect.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 业务说明： 产品信息查询
 *
 */
public class BankInfo extends TradePageDelegate implements EntrustPacketProvider {

	public BankInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
	}

	@Override
	public RecordPacket onCreatePacket() {
		// ProdInfoRequest is also the type BankOpen and BankRedeem use to read the 10300 product
		// reply.
		return new ProdInfoRequest();
	}


}
