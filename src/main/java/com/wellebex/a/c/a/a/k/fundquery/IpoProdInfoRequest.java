/*
 * Request packet that sends prod_code, prod_type and request_type and reads product fields such as
 * prod_name, the IPO dates and prodta_no from its records. The direct setters share one record row
 * created on first use, while request_type goes through the inherited setField helper. Both
 * constructors end with function id 10070.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class IpoProdInfoRequest extends BizPacket {

	public IpoProdInfoRequest() {
		super(10070);
	}
	
	//构建对象传入数据
	public IpoProdInfoRequest(byte[] data) {
		super(data);
		this.setFunctionId(10070);
	}
	
	public final String getProdType() {
		// Returns an empty string when records is null, like every other records-based getter in
		// this class.
		return this.records != null ? this.records.getString("prod_type") : "";
	}
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
		}
	}
	public final void setProdType(String value) {
		if(this.records != null){
			this.records.addField("prod_type");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_type", value);
		}
	}
	public final String getIpoBeginDate() {
		return this.records != null ? this.records.getString("ipo_begin_date") : "";
	}
	public final String getIpoEndDate() {
		return this.records != null ? this.records.getString("ipo_end_date") : "";
	}
	public final String getProdEndDate() {
		return this.records != null ? this.records.getString("prod_end_date") : "";
	}
	public final String getProdName() {
		return this.records != null ? this.records.getString("prod_name") : "";
	}
	public final String getProdpreRatio() {
		return this.records != null ? this.records.getString("prodpre_ratio") : "";
	}
	public final String getProdriskLevel() {
		return this.records != null ? this.records.getString("prodrisk_level") : "";
	}
	public final String getProdtaNo() {
		return this.records != null ? this.records.getString("prodta_no") : "";
	}

	public final void setRequestType(String value) {
		// Uses setField instead of the add-field and ensure-row steps that the other setters do
		// inline.
		setField("request_type", value);
	}
}
