package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10942 carrying begin_date and end_date.
 */
public final class SettleDateRangeRequest extends BizPacket {

	public SettleDateRangeRequest() {
		super(10942);
	}
	
	public final void setBeginDate(String value) {
		if(this.packet != null){
			this.packet.addField("begin_date");
			// A row is created only when the packet has none.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("begin_date", value);
		}
	}
	public final void setEndDate(String value) {
		if(this.packet != null){
			this.packet.addField("end_date");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("end_date", value);
		}
	}
	
}
