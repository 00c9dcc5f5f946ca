/*
 * Gives a history page a fund query over a date range and groups the returned records by their
 * init_date field. The page chooses the dates and sends the packet that loadHistroy returns.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.protocol.biz.packet.request.refinance.DateRangeFundQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;

public class LoanHisDealBusiness extends TradePageDelegate implements HistoryLoader {


    public LoanHisDealBusiness(AbstractTradePage context) {
        super(context);
    }

    /**
     * 每一条记录按照哪个字段分组
     *
     * @return 分组字段key
     */
    @Override
    public String getGroup() {
        return "init_date";
    }

    /**
     * 加载历史数据
     *
     * @param begin 起始日期
     * @param end   结束日期
     * @return 报文
     */
    @Override
    public RecordPacket loadHistroy(String begin, String end) {
        // Builds a new DateRangeFundQuery on each call; the begin and end strings are copied in
        // unchanged.
        DateRangeFundQuery enturstRequest = new DateRangeFundQuery();
        enturstRequest.setBeginDate(begin);
        enturstRequest.setEndDate(end);

        return enturstRequest;
    }
}
