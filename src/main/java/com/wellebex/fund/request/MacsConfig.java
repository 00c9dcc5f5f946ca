/*
 * Builds its packet directly on RecordPacket with ids 518 and 1008 rather than through
 * BaseQueryRequest, and reads back error text and two macs_ fields.
 */
package com.wellebex.fund.request;

import com.wellebex.trade.packet.RecordPacket;

public final class MacsConfig extends RecordPacket
{

	public MacsConfig()
	{
		super(518, 1008);
	}

	/**
	 * Unlike the BaseQueryRequest subclasses, this decoding constructor sets no ids itself.
	 */
	public MacsConfig(byte[] data)
	{
		super(data);
	}

	@Override
	public final String getErrorInfo()
	{
		return ( records != null ) ? records.getString("error_info") : "";
	}


	public final String getTcpMarket()
	{
		return ( records != null ) ? records.getString("macs_tcp_market") : "";
	}


	public final String getSslTrade()
	{
		return ( records != null ) ? records.getString("macs_ssl_trade") : "";
	}

	



}
