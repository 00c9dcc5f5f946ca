package com.wellebex.sdk.api.trade.packet.generic;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Request of any trade function, built from the system and function numbers; its fields are set
 * by name.
 */
public class RequestPacket extends BizPacket {

	public RequestPacket(int type, int functionId) {
		super(type, functionId);
	}
}
