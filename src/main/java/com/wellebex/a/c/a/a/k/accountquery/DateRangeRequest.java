/*
 * Request packet for function 8900 that takes a start and end date as inputs and exposes fund
 * account and client id as outputs, all as string columns of the inherited records. Its two
 * setters share the create-first-record step, so either may run first.
 */
package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8900请求信息包
*/
public final class DateRangeRequest
   extends BizPacket {

public DateRangeRequest()
{
	super(8900); ///< 功能号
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
	获取：客户号
	Output: 客户号<=
*/
@Override
public final String getClientId()
{
	return records != null ? records.getValue("client_id") : "";
}

/** 
	设置：查询终止日期
	Input: =>查询终止日期
*/
public final void setEndDate(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			// The column is added on every call, before the record check, so the first call on an
			// empty table adds the column and then the record.
			this.records.addStringColumn("end_date");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("end_date", value);
	}
}

/** 
	设置：查询起始日期
	Input: =>查询起始日期
*/
public final void setStartDate(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("start_date");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("start_date", value);
	}
}

} ///< end DateRangeRequest
