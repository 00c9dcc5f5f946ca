/*
 * Request packet that sends prod_code and reads product details such as prod_name, prodta_no,
 * min_share2 and the econtract fields from its records. Both constructors end with function id
 * 10300.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

//产品基本信息

public final class ProdInfoRequest extends BizPacket {

	public ProdInfoRequest() {
		super(10300);
	}
	
	//构建对象传入数据
	public ProdInfoRequest(byte[] data) {
		super(data);
		this.setFunctionId(10300);
	}
	
	public final String getProdtaNo() {
		// Like every getter here, returns an empty string rather than null when records is null.
		return this.records != null ? this.records.getString("prodta_no") : "";
	}
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			// With a null dataset the setter does nothing; on an empty one it appends the row
			// before writing.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
		}
	}
	public final String getEcontractContent() {
		return this.records != null ? this.records.getString("econtract_content") : "";
	}
	public final String getEcontractFlag() {
		return this.records != null ? this.records.getString("econtract_flag") : "";
	}
	public final String getMinShare2() {
		return this.records != null ? this.records.getString("min_share2") : "";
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
	
}
