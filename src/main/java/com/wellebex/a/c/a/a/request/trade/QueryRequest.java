/*
 * Packet with function number 28530 that sets exchange_type and query_type by adding the field,
 * appending a row when the table is empty and writing the value. It also makes the fund_account
 * and client_id getters final.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class QueryRequest extends BizPacket {

	public QueryRequest() {
		super(28530);
	}

	@Override
	public final void setExchangeType(String value) {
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
	
	/**
	 * ActionRequest uses the same query_type key under function number 28529.
	 */
	public final void setQueryType(String value) {
		if(null != records) {
			records.addField("query_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_type", value);
		}
	}
}
