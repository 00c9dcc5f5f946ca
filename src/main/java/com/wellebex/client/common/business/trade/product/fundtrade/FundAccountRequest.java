package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

//获取客户基金账号

public final class FundAccountRequest extends BizPacket {

	public FundAccountRequest() {
		super(10353);
	}
	
	@Override
	public final String getFundAccount() {
		return this.packet != null ? this.packet.getString("fund_account") : "";
	}
	
}
