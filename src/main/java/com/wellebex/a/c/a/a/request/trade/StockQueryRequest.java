/*
 * Packet with function number 6304 that sets stock_code, stock_code_3 and exchange_type by adding
 * the field, appending a row when none exists and writing the value. It reads back those fields
 * plus cash_max, cash_min and stock_name. Every getter returns an empty string when records is
 * null.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class StockQueryRequest extends BizPacket {

	public StockQueryRequest() {
		super(6304);
	}

	/**
	 * The function id is set to 6304 after BizPacket has set type 103, so a parsed packet matches
	 * a built one.
	 */
	public StockQueryRequest(byte[] stream) {
		super(stream);
		setFunctionId(6304);
	}
	
	
	public final void setStockCode(String value)
	{
		if(null != records) {
			records.addField("stock_code");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}
	
	/**
	 * stock_code_3 is a key of its own; setting it leaves stock_code unchanged.
	 */
	public final void setStockCode3(String value)
	{
		if(null != records) {
			records.addField("stock_code_3");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code_3", value);
		}
	}
	
	public final String getExchangeType()
	{
		return null != records ? records.getValue("exchange_type") : "";
	}
	
	@Override
	public final void setExchangeType(String value)
	{
		if(null != records) {
			records.addField("exchange_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}
	
	public final String getStockCode()
	{
		return null != records ? records.getValue("stock_code") : "";
	}
	
	/**
	 * cash_max, cash_min and stock_name have no setter here and are only read.
	 */
	public final String getCashMax()
	{
		return null != records ? records.getValue("cash_max") : "";
	}
	
	public final String getCashMin()
	{
		return null != records ? records.getValue("cash_min") : "";
	}
	
	public final String getStockName()
	{
		return null != records ? records.getValue("stock_name") : "";
	}
}
