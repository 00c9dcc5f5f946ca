/*
 * Request packet with function id 10353 that only reads fund_account from its records, or returns
 * an empty string when they are null.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

//获取客户基金账号

public final class FundAccountRequest extends BizPacket {

	public FundAccountRequest() {
		super(10353);
	}
	
	@Override
	public final String getFundAccount() {
		return this.records != null ? this.records.getString("fund_account") : "";
	}
	
}
