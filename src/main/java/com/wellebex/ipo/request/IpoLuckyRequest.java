/*
 * Builds and reads a packet for function number 356, storing every value as a string in a named
 * column of the inherited records table. Each setter adds its column, creates the first row if the
 * table is still empty, then writes the value. Each getter reads one column back, so the same
 * object is both the outgoing request and the holder of returned amounts. When records is null,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.ipo.request;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号356的请求包
 * 设置资金账号、委托方式、证券代码、站点地址、交易密码、撤销数量、分支机构和交易市场，
 * 返回发生金额、中签缴款金额和中签数量
 */
public final class IpoLuckyRequest extends BizPacket {
	/**
	 * 功能号
	 */
	public IpoLuckyRequest()
	{
		// Passes function number 356 to the base constructor.
		super(356);
	}
	
	public IpoLuckyRequest(byte[] data) {
        super(data);
        // Runs after the base constructor has taken the bytes, so the last function id set is 356,
        // whatever the data held.
        setFunctionId(356);
	}
	
	/**
	 * 设置资金账号
	 */
	@Override
	public final void setFundAccount(String fundAccount)
	{
		if( null != records )
		{
			records.addColumn("fund_account");
			// A row is appended only when the table is empty, so however many setters are called,
			// in whatever order, no more than this one row is ever created.
			if( records.getRowCount() == 0 )
			{	
				records.appendRow();
			}
			records.setStringByName("fund_account", fundAccount);
		}
	}
	
	/**
	 * 设置委托方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay)
	{
		if( null != records )
		{
			records.addColumn("op_entrust_way");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("op_entrust_way", opEntrustWay);
		}
	}
	
	public final void setStockCode(String stockCode)
	{
		if( null != records )
		{
			records.addColumn("stock_code");
			if( records.getRowCount() == 0 )
			{ 
				records.appendRow();
			}
			records.setStringByName("stock_code", stockCode);
		}
	}
	
	/**
	 * 设置站点地址
	 */
	@Override
	public final void setOpStation(String opStation)
	{
		if( null != records )
		{
			records.addColumn("op_station");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("op_station", opStation);
		}
	}
	
	/**
	 * 设置交易密码
	 */
	@Override
	public final void setPassword(String password)
	{
		if( null != records )
		{
			records.addColumn("password");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("password", password);
		}
	}
	
	/**
	 * Writes the column that getIpoAccancelAmount reads, so this object can report back the cancel
	 * amount it was given.
	 */
	public final void setIpoAccancelAmount(String ipoAccancelAmount)
	{
		if( null != records )
		{
			records.addColumn("ipo_accancel_amount");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("ipo_accancel_amount", ipoAccancelAmount);
		}
	}
	
	/**
	 * 设置操作营业部
	 */
	@Override
	public final void setBranchNo(String branchNo)
	{
		if( null != records )
		{
			records.addColumn("branch_no");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("branch_no", branchNo);
		}
	}
	
	/**
	 * 得到发生金额
	 * @return ""
	 */
	public final String getOccurBalance()
	{
		// An empty result can mean either that there is no records table or that the column itself
		// is empty.
		if( null != records )
		{
			return records.getString("occur_balance");
		}
		
		return "";
	}
		
	/**
	 * 设置交易市场
	 */
	@Override
	public final void setExchangeType(String exchangeType){
		if( null != records )
		{
			records.addColumn("exchange_type");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 得到中签代码缴款金额
	 * @return ""
	 */
	public final String getLuckyBalance()
	{
		if( null != records )
		{
			return records.getString("lucky_balance");
		}
		
		return "";
	}
	
	/**
	 * 得到中签数量
	 * @return ""
	 */
	public final String getIpoLuckyAmount()
	{
		if( null != records )
		{
			return records.getString("ipo_lucky_amount");
		}
		
		return "";
	}
	
	/**
	 * Reads the same ipo_accancel_amount column that setIpoAccancelAmount writes.
	 */
	public final String getIpoAccancelAmount()
	{
		if( null != records )
		{
			return records.getString("ipo_accancel_amount");
		}
		
		return "";
	}
}
