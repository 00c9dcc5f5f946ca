/*
 * Request packet for function 10490 that sends product code, product property and product
 * custodian code and reads back fund account, available share amount and error text. It can be
 * built empty or from a received byte buffer. Its getters return an empty string when no records
 * table exists.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10490
*/
public final class EnableAmountRequest
   extends BizPacket {

public EnableAmountRequest()
{
	super(10490); ///< 功能号
}

public EnableAmountRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(10490); ///< 功能号
}

/** 
	获取：资金账号
	Output: 资金账号<=
*/
@Override
public final String getFundAccount()
{
	return records != null ? records.getValue("fund_account") : "";
}

/** 
	获取：可用份额
	Output: 可用份额<=
*/
public final String getEnableAmount()
{
	return records != null ? records.getValue("enable_amount") : "";
}

/** 
	获取：错误信息
	Output: 错误信息<=
*/
@Override
public final String getErrorInfo()
{
	// Overrides the parent's error accessor so that it reads error_info from the records, with an
	// empty string when there is no table.
	return records != null ? records.getValue("error_info") : "";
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
	设置：产品属性
	Input: =>产品属性
*/
public final void setProdProp(String value)
{
	// The value is stored as a string column, so any non-text property must be converted by the
	// caller.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("prod_prop");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("prod_prop", value);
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

} ///< end EnableAmountRequest
