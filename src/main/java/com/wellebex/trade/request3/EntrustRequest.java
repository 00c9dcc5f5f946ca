/*
 * Packet for function 28517 that writes component code, entrust balance, stock account, stock
 * code, exchange type and direction, and reads the end date and entrust number. Most setters go
 * through the records dataset, registering the field and appending a row only when none exists.
 * setDirection instead hands its value to the inherited setField.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustRequest extends BizPacket
{
	public EntrustRequest()
	{
		super(28517);
	}

	public EntrustRequest(byte [] bytes)
	{
		super(bytes);
		// Makes the byte-built packet report 28517, like the no-argument one.
		this.setFunctionId(28517);
	}
	
	public final void setComponentCode(String ComponentCode)
	{
		if(null != this.records)
		{
			this.records.addField("component_code");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("component_code", ComponentCode);
		}
	}
	
	public final void setEntrustBalance(String EntrustBalance)
	{
		if(null != this.records)
		{
			this.records.addField("entrust_balance");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("entrust_balance", EntrustBalance);
		}
	}
	
	public final String getEndDate()
	{
		if(null != this.records)
			return this.records.getString("end_date");
		return "";
	}
	
	public final void setStockAccount(String StockAccount)
	{
		if(null != this.records)
		{
			this.records.addField("stock_account");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("stock_account", StockAccount);
		}
	}
	
	public final void setStockCode(String StockCode)
	{
		if(null != this.records)
		{
			this.records.addField("stock_code");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("stock_code", StockCode);
		}
	}
	
	@Override
	public final void setExchangeType(String ExchangeType)
	{
		if(null != this.records)
		{
			this.records.addField("exchange_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("exchange_type", ExchangeType);
		}
	}
	public final String getEntrustNo()
	{
		if(null != this.records)
			return this.records.getString("entrust_no");
		return "";
	}

	/**
	 * Delegates to setField instead of using the null check above, so its handling of a missing
	 * dataset is whatever setField does.
	 */
	public final void setDirection(String value) {
		setField("direction", value);
	}
}
