/*
 * Builds the query packet for function number 7768 from a query kind and an exchange type, and
 * reads the fund account back from the same records table. The two setters add their column, and a
 * first row when the table is empty. setFunctionCode instead writes function_code through the
 * inherited setField helper.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号7768的请求包
 * 设置查询品种和交易市场，返回资金账号
 */

public final class QueryKindRequest extends BizPacket {

    //功能号
    public QueryKindRequest() {
        // Tags the packet with 7768.
        super(7768);
    }

    /**
     * 设置查询品种
     */
    public final void setQueryKind(String queryKind){
        if (null != records){
            records.addColumn("query_kind");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("query_kind" ,queryKind);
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

	public final void setFunctionCode(String value) {
		setField("function_code", value);
	}
}
