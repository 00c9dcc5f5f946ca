/*
 * Delegate that gives a trade page the loan contract query as the packet to send, and does nothing
 * for any other response message.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.net.packet.model.business.refloan.RefLoanCompactQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class LoanContractBusiness extends TradePageDelegate implements EntrustPacketProvider {
	
	
	public LoanContractBusiness(AbstractTradePage context) {
		super(context);
	}

	@Override
	public RecordPacket onCreatePacket() {
		// Builds a new RefLoanCompactQuery on each call, with no fields set here; the caller sends
		// it.
		return new RefLoanCompactQuery();
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		// LoanContractBusiness 不需要处理其他事件
	}
	
}
