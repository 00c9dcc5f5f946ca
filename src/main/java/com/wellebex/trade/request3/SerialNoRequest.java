package com.wellebex.trade.request3;

import com.wellebex.trade.client.api.packet.biz.BizPacket;

/**
 * Request packet for function 28513. It takes action_in and entrust_balance as input and reads
 * serial_no back.
 */
public final class SerialNoRequest extends BizPacket
{
	public SerialNoRequest()
	{
		super(28513);
	}

	public SerialNoRequest(byte [] bytes)
	{
		super(bytes);
		// Forces the id to 28513 after building from bytes.
		this.setFunctionId(28513);
	}
	
	public final void setActionIn(String ActionIn)
	{
		if(null != this.packet)
		{
			this.packet.addField("action_in");
			// Appends a row only if none exists.
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("action_in", ActionIn);
		}
	}
	
	public final void setEntrustBalance(String EntrustBalance)
	{
		if(null != this.packet)
		{
			this.packet.addField("entrust_balance");
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("entrust_balance", EntrustBalance);
		}
	}
	
	public final String getSerialNo()
	{
		if(null != this.packet)
			return this.packet.getString("serial_no");
		return "";
	}
}
