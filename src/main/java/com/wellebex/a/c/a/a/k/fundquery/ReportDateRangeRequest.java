/*
 * Request packet with function id 10941 whose begin_date and end_date setters share one record
 * row, appended by the first of them to run. Both do nothing when records is null.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ReportDateRangeRequest extends BizPacket {

	public ReportDateRangeRequest() {
		super(10941);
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
