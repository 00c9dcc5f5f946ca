/*
 * Request packet for function 8111 that takes an order amount, product code and product custodian
 * code and returns a serial number. It can be built empty or from a received byte buffer, and in
 * both cases its function number ends as 8111.
 */
package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8111
*/
public final class ProdSerialRequest
   extends BizPacket {

public ProdSerialRequest()
{
	super(8111); ///< 功能号
}

public ProdSerialRequest(byte[] packetBuf)
{
	super(packetBuf);
	// This runs after the parent constructor has handled the buffer, so the function id set here
	// is the one in effect once construction ends.
	setFuncId(8111); ///< 功能号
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
			// Example: on a fresh packet, setProdCode then setEntrustBalance leaves one record,
			// since the second call sees a count of 1 and adds none.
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

} ///< end ProdSerialRequest
