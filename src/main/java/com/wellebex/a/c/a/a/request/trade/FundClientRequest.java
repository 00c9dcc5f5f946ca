/*
 * Packet with function number 7726 that only adds a row-based exchange_type setter. It also
 * re-declares the fund_account and client_id getters as final, each returning an empty string when
 * records is null.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundClientRequest extends BizPacket {
	
	public FundClientRequest() {
		super(7726);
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
	
	@Override
	public final String getFundAccount() {
		return null != records ? records.getValue("fund_account") : "";
	}
	
	@Override
	public final String getClientId()
	{
		return null != records ? records.getValue("client_id") : "";
	}
}
