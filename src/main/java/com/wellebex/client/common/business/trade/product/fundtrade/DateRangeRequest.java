/*
 * Date-range packet under function id 10933: begin_date and end_date go into a single record row
 * that the first setter appends, and a null dataset makes both setters no-ops.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

//日期区间查询

public final class DateRangeRequest extends BizPacket {

	public DateRangeRequest() {
		super(10933);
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
