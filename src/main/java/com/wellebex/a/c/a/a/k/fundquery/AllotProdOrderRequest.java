/*
 * Request packet whose setters write allot_no, prod_code and prodta_no into one shared record row.
 * The no-argument constructor fixes its function number, and no setter has to come first.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AllotProdOrderRequest extends BizPacket {

	public AllotProdOrderRequest() {
		super(10414);
	}
	
	public final void setAllotNo(String value) {
		if(this.records != null){
			this.records.addField("allot_no");
			// Only the first setter on an empty dataset adds the row; later setters find a row
			// already there and reuse it.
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
