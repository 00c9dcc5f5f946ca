package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10051
*/
public final class ActionInRequest
   extends BizPacket {

/**
 * Function 10051, which reads the fund account and client id and sets the action_in flag.
 */
public ActionInRequest()
{
	super(10051); ///< 功能号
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
	// Returns an empty string when no codec exists.
	return records != null ? records.getValue("client_id") : "";
}

/** 
	设置：提取控制标志
	Input: =>提取控制标志
*/
public final void setActionIn(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			// Adds a record only on an empty packet. With no codec the flag is not written.
			this.records.addStringColumn("action_in");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("action_in", value);
	}
}

} ///< end ActionInRequest
