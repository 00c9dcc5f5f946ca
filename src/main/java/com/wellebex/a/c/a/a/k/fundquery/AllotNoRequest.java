/*
 * Request packet for function 10075 whose one input is the distributor code, written through the
 * add-column, ensure-record, set-value steps.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  产品查询
  <BR>10075请求信息包
*/
public final class AllotNoRequest
   extends BizPacket {

public AllotNoRequest()
{
	super(10075); ///< 功能号
}

/** 
	设置：配售商代码
	Input: =>配售商代码
*/
public final void setAllotNo(String value)
{
	// A null records table makes this call do nothing.
	if(records != null ) {
		{ //< 保证存在这样一条记录
			this.records.addStringColumn("allot_no");
			if(records.getRecordCount() == 0)
				records.addRecord();
		}
		records.setValue("allot_no", value);
	}
}

} ///< end AllotNoRequest
