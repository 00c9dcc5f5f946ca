package com.wellebex.sdk.comm.packet.request.trade.designate;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Designated trading of a shareholder account (function 7716) on a seat.
 */
public final class DesignateRequest extends BizPacket {

	public DesignateRequest() {
		super(7716);
	}

	public DesignateRequest(byte[] data) {
		super(data);
		setFunctionId(7716);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setSeatNo(String value) {
		setField("seat_no", value);
	}
}
