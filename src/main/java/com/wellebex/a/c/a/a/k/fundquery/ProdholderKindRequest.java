/*
 * Request packet that writes prodholder_kind and prodta_no into one record row. Both constructors
 * end with function id 10420.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ProdholderKindRequest extends BizPacket {

	public ProdholderKindRequest() {
		super(10420);
	}
	
	//构建对象传入数据
	public ProdholderKindRequest(byte[] data) {
		super(data);
		this.setFunctionId(10420);
	}
	
	public final void setProdholderKind(String value) {
		if(this.records != null){
			this.records.addField("prodholder_kind");
			// Whichever setter runs first appends the row; with records null the value is dropped.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodholder_kind", value);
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
