package com.wellebex.trade.request3;

import com.wellebex.trade.client.api.packet.biz.BizPacket;

/**
 * Request packet for function 28515, carrying a begin and end date. No ordering between the dates
 * is checked here.
 */
public final class DateRangeRequest extends BizPacket
{
	public DateRangeRequest()
	{
		super(28515);
	}

	public final void setBeginDate(String BeginDate)
	{
		if(null != this.packet)
		{
			this.packet.addField("begin_date");
			// Only the first setter call adds the row; the others reuse it.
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
