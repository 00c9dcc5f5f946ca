package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10314 sending allot_no, prod_code and prodta_no; it has no byte-array
 * constructor.
 */
public final class AllotRequest extends BizPacket {

	public AllotRequest() {
		super(10314);
	}
	
	public final void setAllotNo(String value) {
		if(this.packet != null){
			this.packet.addField("allot_no");
			// Whichever setter runs first appends the one row that the others reuse.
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
