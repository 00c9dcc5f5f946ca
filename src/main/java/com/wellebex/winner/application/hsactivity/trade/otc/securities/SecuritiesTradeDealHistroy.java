/*
 * Builds date-range history requests for over-the-counter deals and tells the page to group rows
 * by the init_date field. The request class depends on the trade_otc_aisle setting, while both
 * branches carry the same begin and end dates.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.fundquery.HistoryDateRangeRequest;
import com.wellebex.trade.packet.fund.order.DateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

public class SecuritiesTradeDealHistroy extends TradePageDelegate implements
        HistoryLoader {

    public SecuritiesTradeDealHistroy(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getGroup() {
        return "init_date";
    }

    @Override
    public RecordPacket loadHistroy(String fromDate, String toDate) {
        // Both request types are held through their shared BizPacket type, so one return serves
        // either branch.
        BizPacket packet = null;
        // "ifs" picks DateRangeRequest and any other value picks HistoryDateRangeRequest; the
        // dates are passed through as given, with no format or order checks.
        if (WinnerApplication.getInstance().getConfig().getString("trade_otc_aisle")
                .equals("ifs")) {
            DateRangeRequest request = new DateRangeRequest();
            packet = request;
            request.setBeginDate(fromDate);
            request.setEndDate(toDate);
        } else {
            HistoryDateRangeRequest request = new HistoryDateRangeRequest();
            packet = request;
            request.setBeginDate(fromDate);
            request.setEndDate(toDate);
        }
        return packet;
    }

}
