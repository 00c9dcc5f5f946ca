/*
 * Request packet with function id 10450 that only reads fund_account and client_id from its
 * records, returning an empty string for each when the dataset is null.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundClientInfoRequest extends BizPacket {

	public FundClientInfoRequest() {
		super(10450);
	}
	
	//构建对象传入数据
	public FundClientInfoRequest(byte[] data) {
		super(data);
		this.setFunctionId(10450);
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
