package com.wellebex.a.c.a.a.k.prodquery;

import com.wellebex.sdk.common.trade.message.packet.BizPacket;

/** 
  产品查询
  <BR>10010请求信息包
*/
public final class ConsumeDetailRequest
   extends BizPacket {

/**
 * Builds an empty request with function number 10010.
 */
public ConsumeDetailRequest()
{
	super(10010); ///< 功能号
}

/**
 * Parses the buffer, then forces the function number to 10010.
 */
public ConsumeDetailRequest(byte[] packetBuf)
{
	super(packetBuf);
	setFuncId(10010); ///< 功能号
}

/** 
	设置：起始日期
	Input: =>起始日期
*/
public final void setBeginDate(String value)
{
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			// Every setter selects its field and adds a record only when the count is zero, so all
			// six inputs share one row.
			this.codec.selectField("begin_date");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("begin_date", value);
	}
}

/** 
	获取：批次号
	Output: 批次号<=
*/
public final String getBatchNo()
{
	// The batch number is only read. With no codec it returns an empty string.
	return codec != null ? codec.getValue("batch_no") : "";
}

/** 
	设置：消费金额
	Input: =>消费金额
*/
public final void setConsumeBalance(String value)
{
	// The amount is passed as a string, with no format checks here.
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			this.codec.selectField("consume_balance");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("consume_balance", value);
	}
}

/** 
	设置：终止日期
	Input: =>终止日期
*/
public final void setEndDate(String value)
{
	// The begin and end dates are stored as given, with no ordering check.
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			this.codec.selectField("end_date");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("end_date", value);
	}
}

/** 
	设置：支付方式
	Input: =>支付方式
*/
public final void setPayKind(String value)
{
	// With no codec this value is dropped silently.
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			this.codec.selectField("pay_kind");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("pay_kind", value);
	}
}

/** 
	设置：产品代码
	Input: =>产品代码
*/
public final void setProdCode(String value)
{
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			this.codec.selectField("prod_code");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("prod_code", value);
	}
}

/** 
	设置：产品托管人代码
	Input: =>产品托管人代码
*/
public final void setProdtaNo(String value)
{
	if(codec != null ) {
		{ //< 保证存在这样一条记录
			this.codec.selectField("prodta_no");
			if(codec.getRecordCount() == 0)
				codec.addRecord();
		}
		codec.setValue("prodta_no", value);
	}
}

} ///< end ConsumeDetailRequest
