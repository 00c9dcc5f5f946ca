package com.wellebex.protocol.packet.model.biz.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 201: changes a trade, fund or communication password. The reply, read with the same
 * class, carries only the error number and text.
 */
public final class PasswordChangeRequest extends BizPacket {

	public PasswordChangeRequest() {
		super(201);
	}

	public PasswordChangeRequest(byte[] data) {
		super(data);
		setFunctionId(201);
	}
}
