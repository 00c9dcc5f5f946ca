/*
 * Packet for function 28390, built empty or from received bytes, that writes agreement_type and
 * exchange_type and reads agreement_status and exchange_type from the records dataset.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AgreementTypeRequest extends BizPacket
{
	public AgreementTypeRequest()
	{
		super(28390);
	}

	public AgreementTypeRequest(byte [] bytes)
	{
		super(bytes);
		// The function id is set after the superclass has built the packet from the bytes, so both
		// constructors end with 28390.
		this.setFunctionId(28390);
	}
	
	public final void setAgreementType(String AgreementType)
	{
		if(null != this.records)
		{
			this.records.addField("agreement_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("agreement_type", AgreementType);
		}
	}
	
	public final String getAgreementStatus()
	{
		if(null != this.records)
			return this.records.getString("agreement_status");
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
	
	/**
	 * Reads the same field that setExchangeType writes; with no dataset it returns an empty
	 * string.
	 */
	public final String getExchangeType()
	{
		if(null != this.records)
			return this.records.getString("exchange_type");
		return "";
	}
}
