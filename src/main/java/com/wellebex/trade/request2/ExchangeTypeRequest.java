/*
 * Builds a packet for function number 392 with one exchange type field; the setter adds the
 * column, appends a first row only if none exists, and writes the value.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 *
 * 功能号392的请求包
 * 设置交易市场代码
 */
public final class ExchangeTypeRequest extends BizPacket {

    //功能号
    public ExchangeTypeRequest() {
        super(392);
    }

    /**
     * 设置市场代码
     */
    @Override
    public final void setExchangeType(String exchangeType){
        if (null != records){
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type" ,exchangeType);
        }
    }
}
