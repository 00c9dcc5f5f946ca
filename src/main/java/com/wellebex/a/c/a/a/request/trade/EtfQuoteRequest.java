/*
 * Packet with function number 9835 carrying entrust_amount, etfcode_type, stock_account,
 * stock_code and exchange_type. Each is set by adding the field, appending a row when the table is
 * empty and writing the value.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EtfQuoteRequest extends BizPacket
{
	public EtfQuoteRequest() 
	{
		super(9835);
	}
	
	/**
	 * BizPacket's stream constructor forces type 103; the function id is then set to 9835 so a
	 * parsed packet matches a built one.
	 */
	public EtfQuoteRequest(byte[] stream)
	{
		super(stream);
		setFunctionId(9835);
	}	
	/**
	 * Falls back to an empty string where BizPacket falls back to null.
	 */
	@Override
	public final String getErrorInfo()
	{
		return null != records ? records.getValue("error_info") : "";
	}
	
	public final void setEntrustAmount(String value) {
		if(null != records) {
			
			records.addField("entrust_amount");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setEtfcodeType(String value){
		if(null != records) {

			records.addField("etfcode_type");

			if( 0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("etfcode_type", value);
		}
	}

	public final void setStockAccount(String value)
	{
		if(null != records) {
			records.addField("stock_account");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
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
}
