package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.sdk.common.trade.message.packet.BizPacket;

/** 
  账户查询
  <BR>8120请求信息包
*/
public final class ProdtaSerialRequest
   extends BizPacket {

/**
 * Builds an empty request with function number 8120.
 */
public ProdtaSerialRequest()
{
	super(8120); ///< 功能号
}

/**
 * Parses the buffer, then forces the function number to 8120.
 */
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
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			// Ensures a record exists before writing. This is the only input field.
			this.codec.selectField("prodta_no");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("prodta_no", value);
	}
}

/** 
	获取：流水号
	Output: 流水号<=
*/
public final String getSerialNo()
{
	// Returns an empty string without a codec.
	return codec != null ? codec.getValue("serial_no") : "";
}

} ///< end ProdtaSerialRequest
