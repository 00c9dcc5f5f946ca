/*
 * Request packet that writes entrust_price, prod_code, prod_prop and prodta_no into one record row
 * and offers two read accessors. Both constructors end with function id 10491.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustPriceOrderRequest extends BizPacket {

	public EntrustPriceOrderRequest() {
		super(10491);
	}
	
	//构建对象传入数据
	public EntrustPriceOrderRequest(byte[] data) {
		super(data);
		this.setFunctionId(10491);
	}
	
	public final void setEntrustPrice(String value) {
		if(this.records != null){
			this.records.addField("entrust_price");
			// The row is appended only for the first value, so later setters write into that same
			// row.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_price", value);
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
	public final String getEnableBuyAmount() {
		// Empty string when records is null.
		return this.records != null ? this.records.getString("enable_buy_amount") : "";
	}
	public final void setProdProp(String value) {
		if(this.records != null){
			this.records.addField("prod_prop");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_prop", value);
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

	/**
	 * Unlike enable_buy_amount, this value is read through the inherited getField helper instead
	 * of the records null check used elsewhere in the class.
	 */
	public final String getEnableAmount() {
		return getField("enable_amount");
	}
}
