package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10940 sending a date range and reading account identifiers.
 */
public final class FundDateRangeRequest extends BizPacket {

	public FundDateRangeRequest() {
		super(10940);
	}
	
	public final void setBeginDate(String value) {
		if(this.packet != null){
			this.packet.addField("begin_date");
			// Dates share the single row and are passed through unchecked.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("begin_date", value);
		}
	}
	public final void setEndDate(String value) {
		if(this.packet != null){
			this.packet.addField("end_date");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("end_date", value);
		}
	}
	@Override
	public final String getFundAccount() {
		return this.packet != null ? this.packet.getString("fund_account") : "";
	}
	/**
	 * Returns an empty string rather than null when there is no packet.
	 */
	@Override
	public final String getClientId() {
		return this.packet != null ? this.packet.getString("client_id") : "";
	}
	
}
