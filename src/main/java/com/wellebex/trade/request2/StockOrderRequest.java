package com.wellebex.trade.request2;

import com.wellebex.trade.client.message.biz.packet.BizPacket;

/**
 * 
 * 功能号7763的请求包
 * 设置委托价格、委托属性、股东账号、证券代码和交易市场
 */

public final class StockOrderRequest extends BizPacket {

    //功能号
    public StockOrderRequest() {
        // The function ID passed to the parent picks which service handles this packet; changing
        // it sends the same fields to a different function.
        super(7763);
    }

    /**
     * 设置委托价格
     */
    public final void setEntrustPrice(String entrustPrice){
        if (null != dataset){
            dataset.addColumn("entrust_price");
            // Every field shares one row: the first setter called creates it and later setters
            // write into that same row, so call order does not matter.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The value is written without checks, so null or empty strings pass through
            // unchanged.
            dataset.updateString("entrust_price" ,entrustPrice);
        }
    }

    /**
     * 设置委托属性
     */
    public final void setEntrustProp(String entrustProp){
        if (null != dataset){
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop" ,entrustProp);
        }
    }

    /**
     * 设置股东账号
     */
    public final void setStockAccount(String stockAccount){
        if (null != dataset){
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account" ,stockAccount);
        }
    }

    /**
     * 设置证券代码
     */
    public final void setStockCode(String stockCode){
        if (null != dataset){
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code" ,stockCode);
        }
    }
    /**
     * 设置市场代码
     */
    @Override
    public final void setExchangeType(String exchangeType){
        if (null != dataset){
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type" ,exchangeType);
        }
    }
}
