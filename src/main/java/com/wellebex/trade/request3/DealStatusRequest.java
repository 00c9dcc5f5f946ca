/*
 * Packet for function 28512 that writes deal_status, query_type and exchange_type and reads
 * fund_account and client_id from the records dataset, with every accessor guarded against a null
 * dataset.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DealStatusRequest extends BizPacket
{
	public DealStatusRequest()
	{
		super(28512);
	}
	
	/**
	 * Appends a row only when the dataset has none, so whichever setter runs first creates the row
	 * and later setters add no further rows.
	 */
	public final void setDealStatus(String DealStatus)
	{
		if(null != this.records)
		{
			this.records.addField("deal_status");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("deal_status", DealStatus);
		}
	}
	
	public final void setQueryType(String QueryType)
	{
		if(null != this.records)
		{
			this.records.addField("query_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("query_type", QueryType);
		}
	}
	
	@Override
	public final String getFundAccount()
	{
		if(null != this.records)
			return this.records.getString("fund_account");
		return "";
	}
	
	/**
	 * Returns an empty string, not null, when the dataset is missing.
	 */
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
