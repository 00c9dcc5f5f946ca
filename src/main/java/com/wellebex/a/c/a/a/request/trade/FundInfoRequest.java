/*
 * Packet with function number 9838 with a row-based exchange_type setter and a final fund_account
 * getter that returns an empty string when records is null.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundInfoRequest extends BizPacket {
	
	public FundInfoRequest() {
		super(9838);
	}
	
	
	@Override
	public final String getFundAccount() {
		return null != records ? records.getValue("fund_account") : "";
	}
	
	@Override
	public final void setExchangeType(String value)
	{
		if(null != records) {
			records.addField("exchange_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}
}
