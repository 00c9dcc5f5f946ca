/*
 * Request packet for function 8151 that writes a fund account into the inherited records and reads
 * a client id back from them, through overrides of the parent's accessors.
 */
package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8151
*/
public final class ClientFundSetRequest
   extends BizPacket {

public ClientFundSetRequest()
{
	super(8151); ///< 功能号
}

/** 
	设置：资金帐号
	Input: =>资金帐号
*/
@Override
public final void setFundAccount(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("fund_account");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("fund_account", value);
	}
}

/** 
	获取：客户号
	Output: 客户号<=
*/
@Override
public final String getClientId()
{
	// With no records table this returns an empty string rather than null.
	return records != null ? records.getValue("client_id") : "";
}

} ///< end ClientFundSetRequest
