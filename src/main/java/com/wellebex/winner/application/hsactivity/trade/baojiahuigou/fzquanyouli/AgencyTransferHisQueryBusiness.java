/*
 * Gives a trade page history-query behaviour. It reports init_date as its group field, and for a
 * begin and end date it builds a HistoryQueryRequest that it returns without sending.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.session.HistoryQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

public class AgencyTransferHisQueryBusiness extends TradePageDelegate
    implements HistoryLoader
{

    public AgencyTransferHisQueryBusiness(AbstractTradePage page)
    {
        super(page);
    }

    @Override
    public String getGroup()
    {
        return "init_date";
    }

    @Override
    public RecordPacket loadHistroy(String beginDate, String endDate)
    {
        HistoryQueryRequest request = new HistoryQueryRequest();
        // Both dates are stored exactly as given; this method does not check their format or
        // order.
        request.setBeginDate(beginDate);
        request.setEndDate(endDate);
        return request;
    }
}
