/*
 * Request packet with function id 10352 that only reads fund_account and client_id from its
 * records, each empty when the dataset is null.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundClientAccountRequest extends BizPacket {

	public FundClientAccountRequest() {
		super(10352);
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
