/*
 * Request packet for function 10071 that submits an order amount, an expected application date, a
 * product code and a product custodian code. It reads back a serial number and an entrust number.
 * It is built empty or from a received byte buffer, and afterwards its function id is 10071.
 * Setters share one record created on the first call to any of them.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10071请求信息包
*/
public final class FundEntrustBalanceQuery
   extends BizPacket {

public FundEntrustBalanceQuery()
{
	super(10071); ///< 功能号
}

public FundEntrustBalanceQuery(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(10071); ///< 功能号
}

/** 
	设置：委托金额
	Input: =>委托金额
*/
public final void setEntrustBalance(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("entrust_balance");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		// The balance goes in as a string, and no numeric check happens before it is stored.
		records.setValue("entrust_balance", value);
	}
}

/** 
	设置：申请期望日期
	Input: =>申请期望日期
*/
public final void setHopeDate(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("hope_date");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("hope_date", value);
	}
}

/** 
	获取：流水号
	Output: 流水号<=
*/
public final String getSerialNo()
{
	return records != null ? records.getValue("serial_no") : "";
}

/** 
	设置：产品代码
	Input: =>产品代码
*/
public final void setProdCode(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("prod_code");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("prod_code", value);
	}
}

/** 
	设置：产品托管人代码
	Input: =>产品托管人代码
*/
public final void setProdtaNo(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("prodta_no");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("prodta_no", value);
	}
}

	/**
	 * Delegates to the parent's getField with entrust_no instead of using the records null check
	 * of the other getters.
	 */
	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
