/*
 * Request packet with function id 397 that writes prod_code, prod_type and trans_type into one
 * record row. It overrides getClientId to read client_id from its records.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ProdTransRequest extends BizPacket {

	public ProdTransRequest() {
		super(397);
	}
	
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			// With a null dataset the setter does nothing; otherwise the first setter to run
			// appends the shared row.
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
	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getString("client_id") : "";
	}
	public final void setTransType(String value) {
		if(this.records != null){
			this.records.addField("trans_type");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("trans_type", value);
		}
	}
	
}
