/*
 * Request packet for function 10000 that takes a product code as its only input. It reads back
 * e-contract content and flag, issue price, product name, product custodian code and product term.
 * It is built empty or from a received byte buffer, with the function id fixed to 10000
 * afterwards. Its getters return empty strings when the records table is null.
 */
package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10000请求信息包
*/
public final class ProdDetailRequest
   extends BizPacket {

public ProdDetailRequest()
{
	super(10000); ///< 功能号
}

public ProdDetailRequest(byte[] packetBuf)
{
	super(packetBuf);
	// Set after the parent constructor so that the id stays 10000.
	setFuncId(10000); ///< 功能号
}

/** 
	获取：电子合同内容
	Output: 电子合同内容<=
*/
public final String getEcontractContent()
{
	return records != null ? records.getValue("econtract_content") : "";
}

/** 
	获取：电子合同标志
	Output: 电子合同标志<=
*/
public final String getEcontractFlag()
{
	return records != null ? records.getValue("econtract_flag") : "";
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
	获取：发行价格
	Output: 发行价格<=
*/
public final String getIssuePrice()
{
	// The price comes back as a string, and no numeric conversion happens here.
	return records != null ? records.getValue("issue_price") : "";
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
	获取：产品托管人代码
	Output: 产品托管人代码<=
*/
public final String getProdtaNo()
{
	return records != null ? records.getValue("prodta_no") : "";
}

/** 
	获取：产品期限描述
	Output: 产品期限描述<=
*/
public final String getProdTerm()
{
	return records != null ? records.getValue("prod_term") : "";
}
}
