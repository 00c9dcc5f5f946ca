/*
 * Builds and reads the packet for function 28524. The setters write agreement_type, stock_account
 * and exchange_type as named fields of the shared records dataset, and the getters read
 * fund_account, account_status and reserve_balance back from it. Every accessor tolerates a null
 * dataset: the setters do nothing and the getters return an empty string.
 */
package com.wellebex.trade.request3;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AccountStatusRequest extends BizPacket
{
	public AccountStatusRequest()
	{
		super(28524);
	}

	public AccountStatusRequest(byte [] bytes)
	{
		super(bytes);
		this.setFunctionId(28524);
		// the reply is the one the entrust pages list as a table: its record is the last, after the two header rows
		setPosition(getRecordCount() - 1);
	}
	
	/**
	 * Registers the field, creates a row only if the dataset has none, then stores the value, so
	 * several setters share one row instead of each adding one.
	 */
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
	public final String getFundAccount()
	{
		if(null != this.records)
			return this.records.getString("fund_account");
		return "";
	}
	
	public final String getAccountStatus()
	{
		if(null != this.records)
			return this.records.getString("account_status");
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
	
	public final String getReserveBalance()
	{
		if(null != this.records)
			return this.records.getString("reserve_balance");
		return "";
	}
}
