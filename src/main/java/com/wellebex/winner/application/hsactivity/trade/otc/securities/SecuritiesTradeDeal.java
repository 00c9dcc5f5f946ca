/*
 * Supplies the query packet for the over-the-counter trade-deal page and picks the request type
 * from the configured trading channel; other responses are left untouched.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.FundAccountRequest;
import com.wellebex.trade.packet.fund.order.FundAccountQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;

public class SecuritiesTradeDeal extends TradePageDelegate implements
        EntrustPacketProvider {

    public SecuritiesTradeDeal(AbstractTradePage page) {
        super(page);
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {

    }

    @Override
    public RecordPacket onCreatePacket() {
        // The trade_otc_aisle setting is read on every call: "ifs" yields a
        // FundAccountQueryRequest, and any other value a FundAccountRequest.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            return new FundAccountQueryRequest();
        } else {
            return new FundAccountRequest();
        }

    }

}
