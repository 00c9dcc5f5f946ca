/*
 * Packet for function 28520 that writes action_in and exchange_type and reads fund_account from
 * the records dataset; it has the same fields as the 28519 packet apart from client_id.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundActionRequest extends BizPacket
{
	public FundActionRequest()
	{
		super(28520);
	}

	/**
	 * The first setter called on an empty dataset appends its row.
	 */
	public final void setActionIn(String ActionIn)
	{
		if(null != this.records)
		{
			this.records.addField("action_in");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("action_in", ActionIn);
		}
	}
	
	@Override
	public final String getFundAccount()
	{
		if(null != this.records)
			return this.records.getString("fund_account");
		return "";
	}
	
	@Override
	public final void setExchangeType(String ExchangeType)
	{
		if(null != this.records)
		{
			this.records.addField("exchange_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("exchange_type", ExchangeType);
		}
	}
}
