/*
 * Packet with function number 28531 that sets begin_date and end_date by adding the field,
 * appending a row when the table is empty and writing the value.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Unlike most trade requests, it does not override setExchangeType, so that call still goes
 * through BizPacket's putValue path.
 */
public final class DateRangeRequest extends BizPacket {
	
	public DateRangeRequest() {
		super(28531);
	}

	@Override
	public final String getFundAccount() {
		return null != records ? records.getValue("fund_account") : "";
	}
	
	@Override
	public final String getClientId()
	{
		return null != records ? records.getValue("client_id") : "";
	}
	
	public final void setBeginDate(String value)
	{
		if(null != records) {
			
			records.addField("begin_date");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}
	
	public final void setEndDate(String value)
	{
		if(null != records) {
			records.addField("end_date");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}
