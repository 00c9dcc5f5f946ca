package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8152
*/
public final class FundClientRequest
   extends BizPacket {

/**
 * Function 8152, with read-only accessors.
 */
public FundClientRequest()
{
	super(8152); ///< 功能号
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

} ///< end FundClientRequest
