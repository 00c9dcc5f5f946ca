/*
 * Packet for function 28515 carrying begin_date, end_date and exchange_type; it has no getters of
 * its own and no bytes constructor.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DateRangeRequest extends BizPacket
{
	public DateRangeRequest()
	{
		super(28515);
	}

	/**
	 * Each setter appends the first row on demand, so setBeginDate, setEndDate and setExchangeType
	 * may be called in any order without adding extra rows.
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
