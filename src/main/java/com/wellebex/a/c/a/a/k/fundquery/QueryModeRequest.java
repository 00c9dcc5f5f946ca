/*
 * Writes query_mode into a row appended when none exists and reads fund_account and client_id
 * under function id 10076, with empty strings returned when records is null.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class QueryModeRequest extends BizPacket {

	public QueryModeRequest() {
		super(10076);
	}
	
	public final void setQueryMode(String value) {
		if(this.records != null){
			this.records.addField("query_mode");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("query_mode", value);
		}
	}
	@Override
	public final String getFundAccount() {
		return this.records != null ? this.records.getString("fund_account") : "";
	}
	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getString("client_id") : "";
	}
	
}
