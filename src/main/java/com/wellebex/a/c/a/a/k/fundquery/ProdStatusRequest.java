/*
 * Request packet that sends en_prod_status and prod_code in one record row and reads back five
 * product fields. Both constructors end with function id 10400.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

//产品状态信息查询

public final class ProdStatusRequest extends BizPacket {

	public ProdStatusRequest() {
		super(10400);
	}
	
	//构建对象传入数据
	public ProdStatusRequest(byte[] data) {
		super(data);
		this.setFunctionId(10400);
	}
	
	public final void setEnProdStatus(String value) {
		if(this.records != null){
			this.records.addField("en_prod_status");
			// The row is added only when none exists, so setting both fields yields one row rather
			// than two.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("en_prod_status", value);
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
	public final String getProdEndDate() {
		// Falls back to an empty string when records is null; the other getters here do the same.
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
	
}
