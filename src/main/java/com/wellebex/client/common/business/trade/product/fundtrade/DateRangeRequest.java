package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

//日期区间查询

public final class DateRangeRequest extends BizPacket {

	public DateRangeRequest() {
		super(10933);
	}
	
	public final void setBeginDate(String value) {
		if(this.packet != null){
			this.packet.addField("begin_date");
			// Both dates share the single row; neither the format nor the order of the dates is
			// checked here.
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
