package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10452 sending query_mode and reading fund_account and client_id.
 */
public final class QueryModeFundRequest extends BizPacket {

	public QueryModeFundRequest() {
		super(10452);
	}
	
	public final void setQueryMode(String value) {
		if(this.packet != null){
			this.packet.addField("query_mode");
			// The query mode value is written as given into the single row.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("query_mode", value);
		}
	}
	@Override
	public final String getFundAccount() {
		return this.packet != null ? this.packet.getString("fund_account") : "";
	}
	@Override
	public final String getClientId() {
		return this.packet != null ? this.packet.getString("client_id") : "";
	}
	
}
