/*
 * Request packet for function 10011 that carries an original application number, a product code
 * and a product custodian code. Each setter ensures a single record exists before writing its
 * value, so the three setters may be called in any order.
 */
package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10011请求信息包
*/
public final class OriginalAppRequest
   extends BizPacket {

public OriginalAppRequest()
{
	super(10011); ///< 功能号
}

/** 
	设置：原始申请编号
	Input: =>原始申请编号
*/
public final void setOriginalAppno(String value)
{
	// If records is null the call is a no-op, with no exception.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("original_appno");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("original_appno", value);
	}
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

} ///< end OriginalAppRequest
