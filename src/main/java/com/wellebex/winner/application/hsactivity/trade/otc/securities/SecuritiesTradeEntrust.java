/*
 * Supplies the packet for the over-the-counter entrust query page; the trade_otc_aisle setting
 * decides which request is built, and no other response is handled.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.QueryModeRequest2;
import com.wellebex.sdk.core.packet.common.fund.order.FundOrderQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class SecuritiesTradeEntrust extends TradePageDelegate implements
        EntrustPacketProvider {

    public SecuritiesTradeEntrust(AbstractTradePage page) {
        super(page);
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {

    }

    @Override
    public RecordPacket onCreatePacket() {
        // Read fresh on each call: "ifs" gives FundOrderQueryRequest and any other value
        // QueryModeRequest2, both without extra parameters.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            return new FundOrderQueryRequest();
        } else {
            return new QueryModeRequest2();
        }
    }

}
