package com.wellebex.trade.request3;

import com.wellebex.trade.client.api.packet.biz.BizPacket;

/**
 * Like the 28515 date-range request, but this packet is function 28522 and also reads fund_account
 * and client_id back.
 */
public final class DateRangeFundRequest extends BizPacket
{
	public DateRangeFundRequest()
	{
		super(28522);
	}

	public final void setBeginDate(String BeginDate)
	{
		if(null != this.packet)
		{
			this.packet.addField("begin_date");
			// Appends a row only when the packet has none.
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("begin_date", BeginDate);
		}
	}
	
	public final void setEndDate(String EndDate)
	{
		if(null != this.packet)
		{
			this.packet.addField("end_date");
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("end_date", EndDate);
		}
	}
	
	@Override
	public final String getFundAccount()
	{
		if(null != this.packet)
			return this.packet.getString("fund_account");
		return "";
	}
	
	/**
	 * Returns an empty string when there is no packet.
	 */
	@Override
	public final String getClientId()
	{
		if(null != this.packet)
			return this.packet.getString("client_id");
		return "";
	}
	
	@Override
	public final void setExchangeType(String ExchangeType)
	{
		if(null != this.packet)
		{
			this.packet.addField("exchange_type");
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("exchange_type", ExchangeType);
		}
	}
}
