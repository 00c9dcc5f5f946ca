/*
 * Request packet that sends prod_code and reads fund_account, client_id and enable_amount from its
 * records. All three getters return an empty string when the dataset is null.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EnableAmountFundRequest extends BizPacket {

	public EnableAmountFundRequest() {
		super(10451);
	}
	
	//构建对象传入数据
	public EnableAmountFundRequest(byte[] data) {
		super(data);
		this.setFunctionId(10451);
	}
	
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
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
