package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10050
*/
public final class ClientFundRequest
   extends BizPacket {

/**
 * Function 10050, a read-only accessor for the fund account and client id.
 */
public ClientFundRequest()
{
	super(10050); ///< 功能号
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
	// Returns an empty string when the codec is missing.
	return records != null ? records.getValue("client_id") : "";
}

} ///< end ClientFundRequest
