/*
 * Packet for function 28521, built empty or from received bytes, that writes entrust balance,
 * entrust date, pre date, qrp_pre_type, serial number, exchange type and stock account, and reads
 * the serial number. setSerialNo and getSerialNo name the same serial_no field. Setters skip a
 * null dataset and the getter then returns an empty string.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class QrpPreRequest extends BizPacket
{
	public QrpPreRequest()
	{
		super(28521);
	}

	public QrpPreRequest(byte [] bytes)
	{
		super(bytes);
		// Set after the byte-built packet, so both constructors carry 28521.
		this.setFunctionId(28521);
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
	
	public final void setEntrustDate(String EntrustDate)
	{
		if(null != this.records)
		{
			this.records.addField("entrust_date");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("entrust_date", EntrustDate);
		}
	}
	
	/**
	 * Reads serial_no, the field that setSerialNo writes; returns an empty string when the dataset
	 * is null.
	 */
	public final String getSerialNo()
	{
		if(null != this.records)
			return this.records.getString("serial_no");
		return "";
	}
	
	public final void setPreDate(String PreDate)
	{
		if(null != this.records)
		{
			this.records.addField("pre_date");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("pre_date", PreDate);
		}
	}
	
	public final void setQrpPreType(String QrpPreType)
	{
		if(null != this.records)
		{
			this.records.addField("qrp_pre_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("qrp_pre_type", QrpPreType);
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
	
	/**
	 * Creates a row only if the dataset has none yet, so it can follow any other setter without
	 * adding a second row.
	 */
	public final void setSerialNo(String SerialNo)
	{
		if(null != this.records)
		{
			this.records.addField("serial_no");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("serial_no", SerialNo);
		}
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
}
