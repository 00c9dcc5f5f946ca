/*
 * Request cancelling one fund order, identified by its entrust number (function 834026).
 */
package com.wellebex.sdk.core.packet.common.fund.order;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Order cancel (function 834026).
 */
public final class OrderCancelRequest extends BizPacket {

	public OrderCancelRequest() {
		super(834026);
	}

	public final void setEntrustNo(String value) {
		setField("entrust_no", value);
	}
}
