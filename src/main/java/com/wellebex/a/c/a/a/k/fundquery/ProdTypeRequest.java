/*
 * Request packet holding only prod_type, written into a row added on demand. Both constructors end
 * with function id 10601, and with a null dataset the setter does nothing.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ProdTypeRequest extends BizPacket {

	public ProdTypeRequest() {
		super(10601);
	}
	
	//构建对象传入数据
	public ProdTypeRequest(byte[] data) {
		super(data);
		this.setFunctionId(10601);
	}
	
	public final void setProdType(String value) {
		if(this.records != null){
			this.records.addField("prod_type");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_type", value);
		}
	}
	
}
