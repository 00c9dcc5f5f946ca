/*
 * Packet for function 28513, built empty or from received bytes, that writes action_in and
 * entrust_balance and reads serial_no.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class SerialNoRequest extends BizPacket
{
	public SerialNoRequest()
	{
		super(28513);
	}

	public SerialNoRequest(byte [] bytes)
	{
		super(bytes);
		// Gives the byte-built packet the same function id as the no-argument constructor.
		this.setFunctionId(28513);
	}
	
	public final void setActionIn(String ActionIn)
	{
		if(null != this.records)
		{
			this.records.addField("action_in");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("action_in", ActionIn);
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
	
	/**
	 * Returns an empty string when the dataset is null.
	 */
	public final String getSerialNo()
	{
		if(null != this.records)
			return this.records.getString("serial_no");
		return "";
	}
}
