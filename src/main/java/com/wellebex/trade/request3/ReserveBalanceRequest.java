/*
 * Packet for function 28523 that writes action_in, agreement_type, reserve_balance, stock_account
 * and exchange_type into the records dataset, and a direction through the inherited setField. It
 * reads nothing back.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ReserveBalanceRequest extends BizPacket
{
	public ReserveBalanceRequest()
	{
		super(28523);
	}

	/**
	 * Adds the field on every call but appends a row only when the dataset has none; with a null
	 * dataset the call is a no-op.
	 */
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
	
	public final void setReserveBalance(String ReserveBalance)
	{
		if(null != this.records)
		{
			this.records.addField("reserve_balance");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("reserve_balance", ReserveBalance);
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
	 * Unlike the setters above, it has no null check of its own and relies on setField.
	 */
	public final void setDirection(String value) {
		setField("direction", value);
	}
}
