/*
 * Builds the query packet for function number 7762 and reads fields back from the same records
 * table. Four setters add entrust property, stock account, stock code and exchange type. Each one
 * creates its column and, if the table is empty, its first row before writing. Two getters read
 * error_info and fund_account and return an empty string when records is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号7762的请求包
 * 设置交易属性、股东账号、证券代码和交易市场
 */

public final class EntrustQueryRequest extends BizPacket {

    //功能号
    public EntrustQueryRequest() {
        super(7762);
    }


    /**
     * Reads the error text from the error_info column of this packet's own records. An empty
     * result can mean either that there is no records table or that the value is empty.
     */
    @Override
    public final String getErrorInfo(){
        if (null != records){
            return records.getString("error_info");
        }
        return "";
    }
    

    /**
     * 设置交易属性
     */
    public final void setEntrustProp(String entrustProp){
        if (null != records){
            records.addColumn("entrust_prop");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("entrust_prop" ,entrustProp);
        }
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
     * 返回资金账号
     * @return  ""
     */
    @Override
    public final String getFundAccount() {
        if (null != records){
            return records.getString("fund_account");
        }
        return "";
    }

    /**
     * 设置证券代码
     */
    public final void setStockCode(String stockCode){
        if (null != records){
            records.addColumn("stock_code");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("stock_code" ,stockCode);
        }
    }

    /**
     * 设置市场代码
     */
    @Override
    public final void setExchangeType(String echangeType){
        // Stores the echangeType argument under the exchange_type column.
        if (null != records){
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type" ,echangeType);
        }
    }
}
