package com.wellebex.sdk.api.trade.packet.margin;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Client account information, function 407.
 */
public class AccountInfoPacket extends TradePacket {

	public AccountInfoPacket() {
		super(407);
	}

	public AccountInfoPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(407);
	}
}
