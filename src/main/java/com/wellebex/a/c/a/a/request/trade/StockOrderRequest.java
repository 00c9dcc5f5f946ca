/*
 * Packet with function number 28527 that writes entrust_amount, stock_account, stock_code and
 * exchange_type. Each is written by adding the field, appending a row only if the table is empty
 * and setting the value.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class StockOrderRequest extends BizPacket {
	
	public StockOrderRequest() {
		super(28527);
	}

	/**
	 * BizPacket forces type 103 after parsing; the function id is then set to 28527 to match the
	 * no-arg constructor.
	 */
	public StockOrderRequest(byte[] stream) {
		super(stream);
		setFunctionId(28527);
	}

	public final void setEntrustAmount(String value) {
		if(null != records) {
			
			records.addField("entrust_amount");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}
	
	public final void setStockAccount(String value) {
		if(null != records) {
			records.addField("stock_account");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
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
}
