/*
 * Request packet that writes begin_date and end_date into one record row and reads fund_account
 * and client_id back. Each read falls back to an empty string when there is no dataset.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundDateRangeRequest extends BizPacket {

	public FundDateRangeRequest() {
		super(10940);
	}
	
	public final void setBeginDate(String value) {
		if(this.records != null){
			this.records.addField("begin_date");
			// Whichever date setter runs first creates the row; the other then finds it and writes
			// into it.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("begin_date", value);
		}
	}
	public final void setEndDate(String value) {
		if(this.records != null){
			this.records.addField("end_date");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("end_date", value);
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
