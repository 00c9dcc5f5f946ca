/*
 * Request packet that writes prodta_no into a record row appended on first use and reads serial_no
 * back. Both constructors end with function id 10320.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ProdtaSerialRequest extends BizPacket {

	public ProdtaSerialRequest() {
		super(10320);
	}
	
	//构建对象传入数据
	public ProdtaSerialRequest(byte[] data) {
		super(data);
		this.setFunctionId(10320);
	}
	
	public final void setProdtaNo(String value) {
		if(this.records != null){
			this.records.addField("prodta_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodta_no", value);
		}
	}
	public final String getSerialNo() {
		// Empty string when records is null.
		return this.records != null ? this.records.getString("serial_no") : "";
	}
	
}
