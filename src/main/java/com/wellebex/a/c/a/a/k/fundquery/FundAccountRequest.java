package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10454请求信息包
*/
public final class FundAccountRequest
   extends BizPacket {

/**
 * Function 10454, a read-only accessor for the fund account.
 */
public FundAccountRequest()
{
	super(10454); ///< 功能号
}

/** 
	获取：资金帐号
	Output: 资金帐号<=
*/
@Override
public final String getFundAccount()
{
	// Returns an empty string, never null, when the codec is missing.
	return records != null ? records.getValue("fund_account") : "";
}

} ///< end FundAccountRequest
