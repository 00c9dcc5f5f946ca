/*
 * Packet with function number 28529 that writes action_in, exchange_type and query_type into its
 * table. Each setter adds the field, appends a row if there is none and sets the value; each does
 * nothing when records is null.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ActionRequest extends BizPacket {
	
	public ActionRequest() {
		super(28529);
	}

	@Override
	public final String getFundAccount() {
		return null != records ? records.getValue("fund_account") : "";
	}

	public final void setActionIn(String value) {
		if(null != records) {
			
			records.addField("action_in");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("action_in", value);
		}
	}
	
	/**
	 * Replaces the deprecated putValue-based setter inherited from BizPacket.
	 */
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
