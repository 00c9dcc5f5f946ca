/*
 * Request packet that writes entrust_balance, prod_code and prodta_no into a single record row and
 * exposes serial_no from the records. Either constructor leaves function id 10412 in place.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustBalanceOrderCRequest extends BizPacket {

	public EntrustBalanceOrderCRequest() {
		super(10412);
	}
	
	//构建对象传入数据
	public EntrustBalanceOrderCRequest(byte[] data) {
		super(data);
		this.setFunctionId(10412);
	}
	
	public final void setEntrustBalance(String value) {
		// If records is null the call does nothing, so the value is lost without any error.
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
		// Yields an empty string when records is null.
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
