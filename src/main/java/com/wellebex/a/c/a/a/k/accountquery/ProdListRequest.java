package com.wellebex.a.c.a.a.k.accountquery;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
  账户查询
  <BR>8901请求信息包
*/
public final class ProdListRequest
   extends BizPacket {

/**
 * Function 8901, which defines no fields of its own.
 */
public ProdListRequest()
{
	super(8901); ///< 功能号
}

} ///< end ProdListRequest
