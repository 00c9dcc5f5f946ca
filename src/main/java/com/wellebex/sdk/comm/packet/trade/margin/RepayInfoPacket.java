package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit account assets (function 700); the repay page reads the cash it can repay with.
 */
public final class RepayInfoPacket extends BizPacket {

	public RepayInfoPacket() {
		super(112, 700);
	}

	public RepayInfoPacket(byte[] data) {
		super(data);
		setFunctionId(700);
	}

	public final String getRepayAmount() {
		return records != null ? records.getValue("enable_balance") : "";
	}
}
