/*
 * Request packet that sends prod_code and reads fund_account, client_id and enable_amount from its
 * records. Both constructors end with function id 10351.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

//客户账户可用金额

public final class EnableAmountRequest extends BizPacket {

	public EnableAmountRequest() {
		super(10351);
	}
	
	//构建对象传入数据
	public EnableAmountRequest(byte[] data) {
		super(data);
		this.setFunctionId(10351);
	}
	
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			// The row is appended only when the dataset is empty, so repeat calls do not add more
			// rows.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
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
	public final String getEnableAmount() {
		return this.records != null ? this.records.getString("enable_amount") : "";
	}
	
}
