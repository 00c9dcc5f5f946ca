/*
 * Request packet for function 10411 that sends an order amount, a product code and a product
 * custodian code, and reads back a serial number. It is built empty or from a received byte
 * buffer, with the function id set to 10411 after the parent constructor. Each setter creates the
 * one record when the table is empty and then writes its column.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10411请求信息包
*/
public final class ProdEntrustBalanceRequest
   extends BizPacket {

public ProdEntrustBalanceRequest()
{
	super(10411); ///< 功能号
}

public ProdEntrustBalanceRequest(byte[] packetBuf)
{
	super(packetBuf);
	// Placed after super(packetBuf) so that this function id is the final one.
	setFuncId(10411); ///< 功能号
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
		records.setValue("entrust_balance", value);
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
	获取：流水号
	Output: 流水号<=
*/
public final String getSerialNo()
{
	// Returns an empty string when there is no records table.
	return records != null ? records.getValue("serial_no") : "";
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

} ///< end ProdEntrustBalanceRequest
