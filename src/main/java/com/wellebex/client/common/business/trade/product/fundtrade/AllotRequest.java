/*
 * Request packet with function id 10314 that writes allot_no, prod_code and prodta_no into one
 * record row and has no accessor for reading results.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AllotRequest extends BizPacket {

	public AllotRequest() {
		super(10314);
	}
	
	public final void setAllotNo(String value) {
		if(this.records != null){
			this.records.addField("allot_no");
			// Only the first setter on an empty dataset appends the row; a null dataset makes the
			// call do nothing.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("allot_no", value);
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
	public final void setProdtaNo(String value) {
		if(this.records != null){
			this.records.addField("prodta_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodta_no", value);
		}
	}
	
}
