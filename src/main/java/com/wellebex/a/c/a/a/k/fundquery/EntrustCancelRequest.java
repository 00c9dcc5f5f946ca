package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10493 with entrust_no as its only field.
 */
public final class EntrustCancelRequest extends BizPacket {

	public EntrustCancelRequest() {
		super(10493);
	}
	
	public final void setEntrustNo(String value) {
		if(this.packet != null){
			this.packet.addField("entrust_no");
			// The row is appended on the first and only setter call.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("entrust_no", value);
		}
	}
	
}
