/*
 * Request packet for function 10010 that takes a begin date, an end date, a consumption amount, a
 * payment kind, a product code and a product custodian code, and returns a batch number. It can be
 * built empty or from a received byte buffer, and afterwards the function id is 10010. Every
 * setter adds its string column, adds a record only when the count is zero, then writes the value,
 * so all inputs land without creating extra records.
 */
package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10010请求信息包
*/
public final class ConsumeDetailRequest
   extends BizPacket {

public ConsumeDetailRequest()
{
	super(10010); ///< 功能号
}

public ConsumeDetailRequest(byte[] packetBuf)
{
	super(packetBuf);
	// Runs after the parent constructor, so 10010 is the function id once the buffer has been
	// handled.
	setFuncId(10010); ///< 功能号
}

/** 
	设置：起始日期
	Input: =>起始日期
*/
public final void setBeginDate(String value)
{
	// Example: calling setBeginDate then setEndDate on a fresh packet adds both columns but only
	// one record, because the second call sees a count of 1.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("begin_date");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("begin_date", value);
	}
}

/** 
	获取：批次号
	Output: 批次号<=
*/
public final String getBatchNo()
{
	// Gives an empty string instead of null when there is no records table.
	return records != null ? records.getValue("batch_no") : "";
}

/** 
	设置：消费金额
	Input: =>消费金额
*/
public final void setConsumeBalance(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("consume_balance");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("consume_balance", value);
	}
}

/** 
	设置：终止日期
	Input: =>终止日期
*/
public final void setEndDate(String value)
{
	// The dates are stored as plain strings, and no ordering check against begin_date happens
	// here.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("end_date");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("end_date", value);
	}
}

/** 
	设置：支付方式
	Input: =>支付方式
*/
public final void setPayKind(String value)
{
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("pay_kind");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("pay_kind", value);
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
}
