/*
 * Packet with function number 28528 carrying exchange_type, entrust_no and stock_code. Each is set
 * by adding the field, appending a row if the table has none and writing the value.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustCancelRequest extends BizPacket {		
	
	public EntrustCancelRequest() {
		super(28528);
	}

	@Override
	public final void setExchangeType(String value) {
		if(null != records) {
			records.addField("exchange_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}
	
	/**
	 * The setters may run in any order; only the first of them appends the row.
	 */
	public final void setEntrustNo(String value) {
		if(null != records) {
			records.addField("entrust_no");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
		}
	}
	
	public final void setStockCode(String value) {
		if(null != records) {
			records.addField("stock_code");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}
}
