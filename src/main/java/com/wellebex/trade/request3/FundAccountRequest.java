/*
 * Packet for function 28514 whose only accessor reads fund_account, giving an empty string when no
 * records dataset exists.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundAccountRequest extends BizPacket
{
	public FundAccountRequest()
	{
		super(28514);
	}

	
	@Override
	public final String getFundAccount()
	{
		if(null != this.records)
			return this.records.getString("fund_account");
		return "";
	}
}
