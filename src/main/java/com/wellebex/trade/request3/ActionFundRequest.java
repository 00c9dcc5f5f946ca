/*
 * Request packet for function 28519 that writes action_in and exchange_type into the records
 * dataset and reads fund_account and client_id from it, returning an empty string whenever the
 * dataset is null.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ActionFundRequest extends BizPacket
{
	public ActionFundRequest()
	{
		super(28519);
	}

	/**
	 * The row is appended only when none exists, so calling both setters in either order adds no
	 * second row.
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
	public final String getClientId()
	{
		if(null != this.records)
			return this.records.getString("client_id");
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
