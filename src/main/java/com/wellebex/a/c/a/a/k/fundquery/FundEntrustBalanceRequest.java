/*
 * Request packet for function 10072 with the same inputs as the 10071 packet: order amount,
 * expected application date, product code and product custodian code. It returns a serial number
 * and an entrust number. Each setter ensures one record exists before writing. The byte-buffer
 * constructor resets the function id to 10072 after the parent handles the buffer.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10072请求信息包
*/
public final class FundEntrustBalanceRequest
   extends BizPacket {

public FundEntrustBalanceRequest()
{
	super(10072); ///< 功能号
}

public FundEntrustBalanceRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(10072); ///< 功能号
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
			// Example: setHopeDate first on an empty table adds one record. setEntrustBalance
			// afterwards sees a count of 1 and only writes the value.
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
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
	 * Reads entrust_no through getField and does not use the records null check used by
	 * getSerialNo.
	 */
	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
