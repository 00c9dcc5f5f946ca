package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8100请求信息包
*/
public final class ProdEndDateRequest
   extends BizPacket {

/**
 * Builds an empty request with function number 8100.
 */
public ProdEndDateRequest()
{
	super(8100); ///< 功能号
}

/**
 * Parses the buffer, then overrides its function number with 8100.
 */
public ProdEndDateRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(8100); ///< 功能号
}

/** 
	获取：产品到期日
	Output: 产品到期日<=
*/
public final String getProdEndDate()
{
	// All getters here return an empty string when the codec is null.
	return records != null ? records.getValue("prod_end_date") : "";
}

/** 
	获取：产品名称
	Output: 产品名称<=
*/
public final String getProdName()
{
	return records != null ? records.getValue("prod_name") : "";
}

/** 
	设置：产品代码
	Input: =>产品代码
*/
public final void setProdCode(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			// The product code is the only input. A record is added only if none exists.
			this.records.addStringColumn("prod_code");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("prod_code", value);
	}
}

/** 
	获取：预售比例
	Output: 预售比例<=
*/
public final String getProdpreRatio()
{
	return records != null ? records.getValue("prodpre_ratio") : "";
}

/** 
	获取：产品托管人代码
	Output: 产品托管人代码<=
*/
public final String getProdtaNo()
{
	return records != null ? records.getValue("prodta_no") : "";
}

} ///< end ProdEndDateRequest
