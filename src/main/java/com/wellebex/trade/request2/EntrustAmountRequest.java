/*
 * Builds the outgoing packet for function number 7764 from seven string fields: entrust amount,
 * buy/sell direction, entrust price, entrust property, exchange type, stock account and stock
 * code. Every setter follows the same steps on the inherited records table: add the named column,
 * append a row only when the table has none, then write the value by column name. The setters can
 * be called in any order, because whichever runs first creates the row. The class has no getters
 * and no byte-array constructor, so it only composes requests. A null records table makes every
 * setter a silent no-op.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号7764的请求包
 * 设置委托数量、买卖方向、委托价格、交易属性、交易市场、股东账号和证券代码
 */

public final class EntrustAmountRequest extends BizPacket {

    //功能号
    public EntrustAmountRequest() {
        // Tags the new packet with function number 7764.
        super(7764);
    }

    /**
     * 设置委托数量
     */
    public final void setEntrustAmount(String entrustAmount){
        // With no records table the amount is dropped without any error.
        if (null != records){
            records.addColumn("entrust_amount");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("entrust_amount" ,entrustAmount);
        }
    }


    /**
     * 设置买卖方向
     */
    public final void setEntrustBs(String entrustBs){
        if (null != records){
            records.addColumn("entrust_bs");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("entrust_bs" ,entrustBs);
        }
    }

    /**
     * 设置委托价格
     */
    public final void setEntrustPrice(String entrustPrice){
        if (null != records){
            records.addColumn("entrust_price");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("entrust_price" ,entrustPrice);
        }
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
     * 设置市场代码
     */
    @Override
    public final void setExchangeType(String exchangeType){
        // Overrides the base setter with the same add-column, ensure-row, write steps.
        if (null != records){
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type" ,exchangeType);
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

}
