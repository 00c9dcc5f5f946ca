/*
 * Request packet with function id 10930 that writes begin_date and end_date into one shared record
 * row and reads fund_account and client_id from its records.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DateRangeFundRequest extends BizPacket {

	public DateRangeFundRequest() {
		super(10930);
	}
	
	public final void setBeginDate(String value) {
		if(this.records != null){
			this.records.addField("begin_date");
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
		// Gives an empty string instead of null when the packet has no dataset; getClientId does
		// the same.
		return this.records != null ? this.records.getString("fund_account") : "";
	}
	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getString("client_id") : "";
	}
	
}
