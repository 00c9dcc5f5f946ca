/*
 * Reply-only packet: parses the received bytes, then tags them with function 7421.
 */
package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account opening reply (function 7421).
 */
public final class AccountOpenRequest extends BizPacket {

	public AccountOpenRequest(byte[] data) {
		super(data);
		setFunctionId(7421);
	}
}
