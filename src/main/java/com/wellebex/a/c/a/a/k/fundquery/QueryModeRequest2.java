/*
 * Request packet for function 10453 that sets a query mode as input and reads a fund account as
 * output from the inherited records.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10453请求信息包
*/
public final class QueryModeRequest2
   extends BizPacket {

public QueryModeRequest2()
{
	super(10453); ///< 功能号
}

/** 
	获取：资金帐号
	Output: 资金帐号<=
*/
@Override
public final String getFundAccount()
{
	return records != null ? records.getValue("fund_account") : "";
}

/** 
	设置：查询模式
	Input: =>查询模式
*/
public final void setQueryMode(String value)
{
	// When the records table is null, the mode is silently dropped.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("query_mode");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("query_mode", value);
	}
}

} ///< end QueryModeRequest2
