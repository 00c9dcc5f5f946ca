/*
 * Builds the order packet for function number 7763 from entrust price, entrust property, stock
 * account, stock code and exchange type. These five setters share one pattern on the inherited
 * records table: add the named column, append a row only if the table is empty, then write the
 * string. They do nothing when records is null. setPrice differs: it writes a price field through
 * the inherited setField helper instead of the entrust_price column.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 
 * 功能号7763的请求包
 * 设置委托价格、委托属性、股东账号、证券代码和交易市场
 */

public final class StockOrderRequest extends BizPacket {

    //功能号
    public StockOrderRequest() {
        // Tags the new packet with function number 7763.
        super(7763);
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
     * 设置委托属性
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
    public final void setExchangeType(String exchangeType){
        if (null != records){
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type" ,exchangeType);
        }
    }

	/**
	 * Targets the field named price, not entrust_price, and goes through setField instead of the
	 * records table.
	 */
	public final void setPrice(String value) {
		setField("price", value);
	}
}
