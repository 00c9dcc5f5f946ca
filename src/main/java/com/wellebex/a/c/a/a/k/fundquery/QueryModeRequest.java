package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10076 sending query_mode and reading the account identifiers.
 */
public final class QueryModeRequest extends BizPacket {

	public QueryModeRequest() {
		super(10076);
	}
	
	public final void setQueryMode(String value) {
		if(this.packet != null){
			this.packet.addField("query_mode");
			// A row is appended only when the packet has none.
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
