/*
 * Request packet with function id 10942 carrying a begin_date and end_date pair in one record row,
 * which whichever setter runs first appends. A null dataset makes both setters no-ops.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class SettleDateRangeRequest extends BizPacket {

	public SettleDateRangeRequest() {
		super(10942);
	}
	
	public final void setBeginDate(String value) {
		if(this.records != null){
			this.records.addField("begin_date");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("begin_date", value);
		}
	}
	public final void setEndDate(String value) {
		if(this.records != null){
			this.records.addField("end_date");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("end_date", value);
		}
	}
	
}
