/*
 * Packet for function 28522 that takes a begin date, end date and exchange type, and reads
 * fund_account and client_id back from the records dataset.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DateRangeFundRequest extends BizPacket
{
	public DateRangeFundRequest()
	{
		super(28522);
	}

	/**
	 * addField runs on every call, while a row is appended only when the row count is zero; with a
	 * null dataset the value is silently dropped.
	 */
	public final void setBeginDate(String BeginDate)
	{
		if(null != this.records)
		{
			this.records.addField("begin_date");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("begin_date", BeginDate);
		}
	}
	
	public final void setEndDate(String EndDate)
	{
		if(null != this.records)
		{
			this.records.addField("end_date");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("end_date", EndDate);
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
