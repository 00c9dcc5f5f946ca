/*
 * Packet with function number 9836. Like FundInfoRequest, it adds only a row-based exchange_type
 * setter and a final fund_account getter that returns an empty string on a null table.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundQueryRequest extends BizPacket {
	
	public FundQueryRequest() {
		super(9836);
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
}
