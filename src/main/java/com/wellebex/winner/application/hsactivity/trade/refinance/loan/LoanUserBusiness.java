/*
 * Delegate that gives its trade page a ClientQuery as the packet to send, and does nothing for any
 * other response message.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.protocol.biz.packet.request.refinance.ClientQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class LoanUserBusiness extends TradePageDelegate implements EntrustPacketProvider {


    public LoanUserBusiness(AbstractTradePage context) {
        super(context);
    }

    @Override
    public RecordPacket onCreatePacket() {
        // Builds a new packet on each call, with no fields set here; the page sends it.
        return new ClientQuery();
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        // LoanUserBusiness 不需要处理其他事件
    }


}
