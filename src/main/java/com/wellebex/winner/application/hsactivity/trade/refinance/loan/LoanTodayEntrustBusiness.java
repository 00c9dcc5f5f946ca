/*
 * Delegate that gives its trade page an ActionInRequest as the packet to send, and does nothing
 * for any other response message.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.protocol.biz.packet.request.refinance.ActionInRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class LoanTodayEntrustBusiness extends TradePageDelegate implements EntrustPacketProvider {


    public LoanTodayEntrustBusiness(AbstractTradePage context) {
        super(context);
    }

    @Override
    public RecordPacket onCreatePacket() {
        // Builds a new packet on each call, and no action value is set here, unlike the query in
        // ConventionWithdrawActivity, which sets it before sending.
        return new ActionInRequest();
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        // LoanTodayEntrustBusiness 不需要处理其他事件
    }


}
