package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10941 carrying begin_date and end_date.
 */
public final class ReportDateRangeRequest extends BizPacket {

	public ReportDateRangeRequest() {
		super(10941);
	}
	
	public final void setBeginDate(String value) {
		if(this.packet != null){
			this.packet.addField("begin_date");
			// Only the first setter appends a row; the second reuses it.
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
