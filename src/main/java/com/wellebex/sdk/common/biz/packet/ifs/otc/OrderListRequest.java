/*
 * Creates the function 834027 request; it has no fields and no byte constructor.
 */
package com.wellebex.sdk.common.biz.packet.ifs.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Quote order list (function 834027).
 */
public final class OrderListRequest extends BizPacket {

	public OrderListRequest() {
		super(834027);
	}
}
