package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 257: cancels the reserved funds of the agency entrust (the cancel tab of the quoted
 * repurchase agency page, next to 255 register and 256 modify). It carries no fields of its own.
 */
public final class ReserveCancelRequest extends BizPacket {

	public ReserveCancelRequest() {
		super(257);
	}

	public ReserveCancelRequest(byte[] data) {
		super(data);
		setFunctionId(257);
	}
}
