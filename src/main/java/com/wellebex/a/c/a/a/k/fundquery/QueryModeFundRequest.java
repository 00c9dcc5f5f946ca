/*
 * Request packet with function id 10452 that writes query_mode into a record row created on first
 * use. It reads fund_account and client_id, returning empty strings when the dataset is null.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class QueryModeFundRequest extends BizPacket {

	public QueryModeFundRequest() {
		super(10452);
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
