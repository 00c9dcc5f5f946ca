/*
 * Builds a holdings query for function number 7766 from a stock account and an exchange type, and
 * reads the fund account from the same records table. Both setters add their column, append a
 * first row only when none exists, then write the value.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号7766的请求包
 * 设置股东账号和交易市场，返回资金账号
 */

public final class StockHoldingRequest extends BizPacket {

    //功能号
    public StockHoldingRequest() {
        super(7766);
    }

    /**
     * 设置股东账号
     */
    public final void setStockAccount(String stockAccount){
        if (null != records){
            records.addColumn("stock_account");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("stock_account" ,stockAccount);
        }
    }

    /**
     * 得到资金帐号
     * @return  ""
     */
    @Override
    public final String getFundAccount(){
        if (null != records){
            return records.getString("fund_account");
        }
        return "";
    }
    /**
     * 设置交易市场
     */
    @Override
    public final void setExchangeType(String entrustProp){
        if (null != records){
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type" ,entrustProp);
        }
    }
}
