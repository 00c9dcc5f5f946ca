/*
 * Packet for function 28518, built empty or from received bytes, that writes entrust balance,
 * entrust date, serial number and exchange type and reads the entrust number. Each setter adds its
 * field and creates a row only when none exists. Without a dataset the setters do nothing and the
 * getter returns an empty string.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustDateRequest extends BizPacket
{
	public EntrustDateRequest()
	{
		super(28518);
	}

	public EntrustDateRequest(byte [] bytes)
	{
		super(bytes);
		// Applied after the byte-built packet, so this id matches the one the no-argument
		// constructor uses.
		this.setFunctionId(28518);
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
	
	public final String getEntrustNo()
	{
		if(null != this.records)
			return this.records.getString("entrust_no");
		return "";
	}
	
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
}
