/*
 * Builds date-range history requests for over-the-counter entrusts, grouped by entrust_date. The
 * trade_otc_aisle setting selects the request class, and the given begin and end dates are set on
 * it unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.fundquery.SettleDateRangeRequest;
import com.wellebex.sdk.core.packet.common.fund.order.EntrustDateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

public class SecuritiesTradeEntrustHistroy extends TradePageDelegate implements
        HistoryLoader {

    public SecuritiesTradeEntrustHistroy(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getGroup() {
        // Key of the field that history rows are grouped by; it differs from the deal history's
        // init_date.
        return "entrust_date";
    }

    @Override
    public RecordPacket loadHistroy(String fromDate, String toDate) {

        BizPacket packet = null;

        // "ifs" builds EntrustDateRangeRequest and any other value builds SettleDateRangeRequest,
        // returned through the shared BizPacket type.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            EntrustDateRangeRequest request = new EntrustDateRangeRequest();
            packet = request;
            request.setBeginDate(fromDate);
            request.setEndDate(toDate);
        } else {
            SettleDateRangeRequest request = new SettleDateRangeRequest();
            packet = request;
            request.setBeginDate(fromDate);
            request.setEndDate(toDate);
        }

        return packet;
    }

}
