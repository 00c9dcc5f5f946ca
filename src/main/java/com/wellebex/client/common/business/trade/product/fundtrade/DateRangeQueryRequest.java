package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

//日期区间查询

public final class DateRangeQueryRequest extends BizPacket {

	public DateRangeQueryRequest() {
		super(10932);
	}
	
	public final void setBeginDate(String value) {
		if(this.packet != null){
			this.packet.addField("begin_date");
			// Calling the setters in either order gives the same row, because only the first call
			// appends it.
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
