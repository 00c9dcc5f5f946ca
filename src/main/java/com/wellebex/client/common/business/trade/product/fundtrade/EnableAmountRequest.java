package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

//客户账户可用金额

public final class EnableAmountRequest extends BizPacket {

	public EnableAmountRequest() {
		super(10351);
	}
	
	//构建对象传入数据
	public EnableAmountRequest(byte[] data) {
		// The function id is reset to 10351 after wrapping the given bytes.
		super(data);
		this.setFunctionId(10351);
	}
	
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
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
	/**
	 * The amount stays a string; an empty string means no packet, not zero.
	 */
	public final String getEnableAmount() {
		return this.packet != null ? this.packet.getString("enable_amount") : "";
	}
	
}
