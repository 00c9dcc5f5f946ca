/*
 * Page delegate that only supplies the query packet, a RecordPacket (103, 28427), for its page and
 * ignores all other responses.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class OptionQuerySection extends TradePageDelegate implements EntrustPacketProvider {
    public OptionQuerySection(AbstractTradePage abstractTradePage) {
        super(abstractTradePage);
    }

    @Override
    public void handleOtherEvent(ResponseMessage responseMessage) {
    }

    @Override
    public RecordPacket onCreatePacket() {
        return new RecordPacket(103, 28427);
    }
}
