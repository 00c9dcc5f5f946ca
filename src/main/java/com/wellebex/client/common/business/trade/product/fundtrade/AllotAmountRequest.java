/*
 * Request packet that writes allot_no, amount, prod_code and prodta_no into one record row and
 * reads serial_no back. Both constructors end with function id 10313.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AllotAmountRequest extends BizPacket {

	public AllotAmountRequest() {
		super(10313);
	}
	
	//构建对象传入数据
	public AllotAmountRequest(byte[] data) {
		super(data);
		// Sets the same id the no-argument constructor passes to the superclass, so a packet built
		// from bytes is tagged alike.
		this.setFunctionId(10313);
	}
	
	public final void setAllotNo(String value) {
		if(this.records != null){
			this.records.addField("allot_no");
			// The row is appended only on an empty dataset, so the four setters fill a single row
			// in any order.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("allot_no", value);
		}
	}
	public final void setAmount(String value) {
		if(this.records != null){
			this.records.addField("amount");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("amount", value);
		}
	}
	public final String getSerialNo() {
		return this.records != null ? this.records.getString("serial_no") : "";
	}
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
		}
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
