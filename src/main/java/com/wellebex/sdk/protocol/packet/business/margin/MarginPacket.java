package com.wellebex.sdk.protocol.packet.business.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Margin account reply kept by the collateral screen, function 705.
 */
public class MarginPacket extends BizPacket {

	public MarginPacket() {
		super(112, 705);
	}

	public MarginPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(705);
	}
}
