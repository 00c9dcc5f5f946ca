package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10077请求信息包
*/
public final class FundAccountInfoQuery
   extends BizPacket {

/**
 * Builds an empty 10077 request packet. It has no setters, so the fund account and client id here
 * are only read back from the packet's codec.
 */
public FundAccountInfoQuery()
{
	super(10077); ///< 功能号
}

/** 
	获取：资金账号
	Output: 资金账号<=
*/
@Override
public final String getFundAccount()
{
	// With no codec this returns an empty string, never null.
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

} ///< end FundAccountInfoQuery
