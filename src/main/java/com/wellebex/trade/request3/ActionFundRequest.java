package com.wellebex.trade.request3;

import com.wellebex.trade.client.api.packet.biz.BizPacket;

/**
 * Request packet for function 28519. It takes action_in and exchange_type, and reads fund_account
 * and client_id back.
 */
public final class ActionFundRequest extends BizPacket
{
	public ActionFundRequest()
	{
		super(28519);
	}

	public final void setActionIn(String ActionIn)
	{
		if(null != this.packet)
		{
			this.packet.addField("action_in");
			// Appends a row only when the packet has none.
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("action_in", ActionIn);
		}
	}
	
	@Override
	public final String getFundAccount()
	{
		if(null != this.packet)
			return this.packet.getString("fund_account");
		return "";
	}
	
	/**
	 * Returns an empty string when there is no packet.
	 */
	@Override
	public final String getClientId()
	{
		if(null != this.packet)
			return this.packet.getString("client_id");
		return "";
	}
	
	@Override
	public final void setExchangeType(String ExchangeType)
	{
		if(null != this.packet)
		{
			this.packet.addField("exchange_type");
			if(0 == this.packet.getRowCount())
			this.packet.appendRow();
			this.packet.setString("exchange_type", ExchangeType);
		}
	}
}
