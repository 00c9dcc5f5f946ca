/*
 * Request packet with function id 10932 whose begin_date and end_date setters write into one
 * record row, appended by whichever runs first. With records null both do nothing.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

//日期区间查询

public final class DateRangeQueryRequest extends BizPacket {

	public DateRangeQueryRequest() {
		super(10932);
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
