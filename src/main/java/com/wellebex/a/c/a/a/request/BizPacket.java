/*
 * Wraps RecordPacket as a packet of type 103 whose function number comes from the caller or a
 * subclass, and reads and writes fields by name in the inherited records table. The set* methods
 * add the field, append a first row when the table is empty and then write the value. The
 * deprecated put* methods instead hand the value straight to putValue. Getters guard against a
 * null table: the error fields and the deprecated getters fall back to null, and the rest fall
 * back to an empty string. The trade request classes extend it, fixing the function number and
 * adding setters of their own.
 */
package com.wellebex.a.c.a.a.request;

import com.wellebex.trade.packet.RecordPacket;

public class BizPacket extends RecordPacket {
	
	/**
	 * The packet type is fixed at 103 and funcNo is passed as the second argument, so new
	 * BizPacket(28526) matches new BizPacket(103, 28526).
	 */
	public BizPacket(int funcNo) {
		super(103, funcNo);
	}
	
	public BizPacket(int type, int target)
	{
		super(type, target);
	}
	
	/**
	 * setPacketType runs after the superclass has read the bytes, so the type ends up as 103
	 * whatever the stream held.
	 */
	public BizPacket(byte[] stream) {
		super(stream);
		setPacketType(103);
	}
	
	@Deprecated
	public void putMobileCode(String value) {
		if(null != records)
		{
			records.putValue("mobile_code", value);
		}
	}
	
	
	@Deprecated
	public final void putUserData(String value)
	{
		if(null != records)
		{
			records.putValue("user_data", value);
		}
	}
	
	/**
	 * Writes the key session_no, which getLegacySessionNo reads back; setSessionNo and
	 * getSessionNo use SessionNo, so values written by one pair are not seen by the other.
	 */
	@Deprecated
	public final void putSessionNo(String value)
	{
		if(null != records)
		{
			records.putValue("session_no", value);
		}
	}
	
	@Deprecated
	public final void putEntrustSafety(String value)
	{
		if(null != records)
		{
			records.putValue("entrust_safety", value);
		}
	}

	/**
	 * Adds the column, appends a row only when the table has none so the value has a row to go
	 * into, then writes it. Later setters find that row and add no further one. With a null table
	 * the call does nothing.
	 */
	public void setClientId(String value)
	{
		if(null != records)
		{
			records.addField("client_id");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("client_id", value);
		}
	}
	
	public void setSessionNo(String value)
	{
		if(null != records)
		{
			records.addField("SessionNo");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("SessionNo", value);
		}
	}
	

	/**
	 * Falls back to null; the Etf request classes override it to fall back to an empty string
	 * instead.
	 */
	@Override
	public String getErrorInfo()
	{
		return null != records ? records.getValue("error_info") : null;
	}
	
	public final String getErrorNo()
	{
		return null != records ? records.getValue("error_no") : null;
	}
	
	
	@Deprecated
	public void putOpEntrustWay(String value)
	{
		if(null != records)
		{
			records.putValue("op_entrust_way", value);
		}
	}

	@Deprecated
	public String getUserData()
	{
		return null != records ? records.getValue("user_data") : null;
	}
	
	@Deprecated
	public final void putBranchNo(String value)
	{
		if(null != records)
		{
			records.putValue("branch_no", value);
		}
	}
	
	@Deprecated
	public final String getLegacySessionNo()
	{
		return null != records ? records.getValue("session_no") : null;
	}
	
	public void setFundAccount(String value)
	{
		if(null != records)
		{
			records.addField("fund_account");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("fund_account", value);
		}
	}

	public void setOpEntrustWay(String value)
	{
		if(null != records)
		{	
			records.addField("op_entrust_way");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("op_entrust_way", value);
		}
	}
	
	public void setOpStation(String value)
	{
		if(null != records)
		{
			records.addField("op_station");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("op_station", value);
		}
	}
	
	public void setPassword(String value)
	{
		if(null != records)
		{
			records.addField("password");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("password", value);
		}
	}
	
	public String getFundAccount()
	{
		return null != records ? records.getValue("fund_account") : "";
	}
	
	public String getClientId()
	{
		return null != records ? records.getValue("client_id") : "";
	}
	
	public String getUserCode()
	{
		return null != records ? records.getValue("UserCode") : "";
	}
	
	public String getUserParam1()
	{
		return null != records ? records.getValue("UserParam1") : "";
	}
	
	public String getUserParam2()
	{
		return null != records ? records.getValue("UserParam2") : "";
	}
	
	public String getUserParam3()
	{
		return null != records ? records.getValue("UserParam3") : "";
	}
	
	public String getSessionNo()
	{
		return null != records ? records.getValue("SessionNo") : "";
	}
	
	public void setBranchNo(String value)
	{
		if(null != records)
		{
			
			records.addField("branch_no");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			
			records.setValue("branch_no", value);
		}
	}
	
	public void setEntrustSafety(String value)
	{
		if(null != records)
		{
			records.addField("entrust_safety");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("entrust_safety", value);
		}
	}
	
	/**
	 * Most trade request classes override this with the add-field, append-row, set-value steps.
	 */
	@Deprecated
	public void setExchangeType(String value)
	{
		this.records.putValue("exchange_type", value);
	}

	/**
	 * Same value as getErrorNo, including null when records is null.
	 */
	public String getReturnCode() {
		return getErrorNo();
	}
}
