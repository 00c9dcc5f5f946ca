/*
 * Builds a request packet for function 8112 that carries a distributor code, product code and
 * product custodian code, each written by its own setter into the inherited records table. Each
 * setter adds its column and creates a record only when the table has none, so the setters can run
 * in any order and still share one record.
 */
package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8112
*/
public final class AllotProdtaRequest
   extends BizPacket {

public AllotProdtaRequest()
{
	super(8112); ///< 功能号
}

/** 
	设置：配售商代码
	Input: =>配售商代码
*/
public final void setAllotNo(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("allot_no");
			// Example: setAllotNo on a fresh packet finds 0 records and adds one. A later
			// setProdCode finds 1 and adds none.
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

} ///< end AllotProdtaRequest
