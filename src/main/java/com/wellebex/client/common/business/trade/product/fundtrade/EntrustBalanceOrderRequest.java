/*
 * Request packet that writes entrust_balance, prod_code and prodta_no into one record row and
 * reads serial_no back. Both constructors end with function id 10311.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustBalanceOrderRequest extends BizPacket {

	public EntrustBalanceOrderRequest() {
		super(10311);
	}
	
	//构建对象传入数据
	public EntrustBalanceOrderRequest(byte[] data) {
		super(data);
		this.setFunctionId(10311);
	}
	
	public final void setEntrustBalance(String value) {
		// A null dataset makes this a no-op; otherwise the first setter to run appends the row
		// that the others reuse.
		if(this.records != null){
			this.records.addField("entrust_balance");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_balance", value);
		}
	}
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
		}
	}
	public final String getSerialNo() {
		// Returns an empty string when records is null.
		return this.records != null ? this.records.getString("serial_no") : "";
	}
	public final void setProdtaNo(String value) {
		if(this.records != null){
			this.records.addField("prodta_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodta_no", value);
		}
	}
	
}
