/*
 * Request packet for function 8120 that sends a product custodian code and reads back a serial
 * number. It can be built empty or from a received byte buffer.
 */
package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8120请求信息包
*/
public final class ProdtaSerialRequest
   extends BizPacket {

public ProdtaSerialRequest()
{
	super(8120); ///< 功能号
}

public ProdtaSerialRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(8120); ///< 功能号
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
	获取：流水号
	Output: 流水号<=
*/
public final String getSerialNo()
{
	// Reads serial_no from the records, and gives an empty string when there is no table.
	return records != null ? records.getValue("serial_no") : "";
}

} ///< end ProdtaSerialRequest
