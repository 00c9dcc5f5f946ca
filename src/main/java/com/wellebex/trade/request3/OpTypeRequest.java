/*
 * Packet for function 28391 that only writes data: agreement type, operation type, stock account
 * and exchange type, each stored as a named field of the records dataset.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class OpTypeRequest extends BizPacket
{
	public OpTypeRequest()
	{
		super(28391);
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
	
	/**
	 * Like the other setters, it adds the field on each call, appends a row only when the row
	 * count is zero, and does nothing when the dataset is null.
	 */
	public final void setOpType(String OpType)
	{
		if(null != this.records)
		{
			this.records.addField("op_type");
			if(0 == this.records.getRowCount())
			this.records.appendRow();
			this.records.setString("op_type", OpType);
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
}
