/*
 * Request packet for function 10012 that carries a distributor code and a product code. Each
 * setter creates the shared record if the table is empty, so call order does not matter.
 */
package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10012请求信息包
*/
public final class AllotProdRequest
   extends BizPacket {

public AllotProdRequest()
{
	super(10012); ///< 功能号
}

/** 
	设置：配售商代码
	Input: =>配售商代码
*/
public final void setAllotNo(String value)
{
	// This does nothing when records is null.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("allot_no");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("allot_no", value);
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

} ///< end AllotProdRequest
