/*
 * Request packet for function 10073 that submits a share amount, an expected application date, a
 * product code and a product custodian code. It reads back a serial number and an entrust number.
 * Setters create the single record on first use. The serial number is read from the records with a
 * null check, while the entrust number goes through the inherited getField.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10073请求信息包
*/
public final class FundEntrustAmountRequest
   extends BizPacket {

public FundEntrustAmountRequest()
{
	super(10073); ///< 功能号
}

public FundEntrustAmountRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(10073); ///< 功能号
}

/** 
	设置：委托份额
	Input: =>委托份额
*/
public final void setEntrustAmount(String value)
{
	// The amount is passed as text, and nothing here parses or range-checks it.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("entrust_amount");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("entrust_amount", value);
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
	 * Unlike the other getters this skips the records null check and delegates to getField, so its
	 * result on a missing table is whatever getField gives.
	 */
	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
