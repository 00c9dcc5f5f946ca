package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10414 sending allot_no, prod_code and prodta_no in one row.
 */
public final class AllotProdOrderRequest extends BizPacket {

	public AllotProdOrderRequest() {
		super(10414);
	}
	
	public final void setAllotNo(String value) {
		if(this.packet != null){
			this.packet.addField("allot_no");
			// Only an empty packet gets a new row, so repeated calls overwrite the earlier value.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("allot_no", value);
		}
	}
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
		}
	}
	public final void setProdtaNo(String value) {
		if(this.packet != null){
			this.packet.addField("prodta_no");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prodta_no", value);
		}
	}
	
}
