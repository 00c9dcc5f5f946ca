/*
 * Packet for function 28516 whose only setter writes exchange_type, while its getters read bond
 * fields such as term, buy unit, component code and name, low balance and two year rates from the
 * records dataset. The setter creates a row only when the dataset is empty, and every getter
 * yields an empty string rather than null when the dataset is missing.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class BondRequest extends BizPacket
{
	public BondRequest()
	{
		super(28516);
	}

	public BondRequest(byte [] bytes)
	{
		super(bytes);
		// Applied after the byte-built packet exists, giving the same id as the no-argument
		// constructor.
		this.setFunctionId(28516);
	}
		
	public final String getBondTerm()
	{
		if(null != this.records)
			return this.records.getString("bond_term");
		return "";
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
	
	public final String getBuyUnit()
	{
		if(null != this.records)
			return this.records.getString("buy_unit");
		return "";
	}
	
	public final String getComponentCode()
	{
		if(null != this.records)
			return this.records.getString("component_code");
		return "";
	}
	
	public final String getComponentName()
	{
		if(null != this.records)
			return this.records.getString("component_name");
		return "";
	}
	
	public final String getExpireYearRate()
	{
		if(null != this.records)
			return this.records.getString("expire_year_rate");
		return "";
	}
	
	public final String getLowBalance()
	{
		if(null != this.records)
			return this.records.getString("low_balance");
		return "";
	}
	
	public final String getPreendYearRate()
	{
		if(null != this.records)
			return this.records.getString("preend_year_rate");
		return "";
	}
}
