/*
 * Request packet that fills amount, prod_code and prodta_no into one record row and reads
 * serial_no back. It can be built empty or from received bytes, and both paths end with function
 * id 10413.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AmountOrderRequest extends BizPacket {

	public AmountOrderRequest() {
		super(10413);
	}
	
	//构建对象传入数据
	public AmountOrderRequest(byte[] data) {
		super(data);
		// Sets the same function id the no-argument constructor uses, so both construction paths
		// agree.
		this.setFunctionId(10413);
	}
	
	public final void setAmount(String value) {
		if(this.records != null){
			this.records.addField("amount");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("amount", value);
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
		// Returns an empty string instead of null when there is no dataset.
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
