package com.wellebex.comm.protocol.biz.packet.trade.request;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Client account request, function 407.
 */
public class ClientRequest extends TradePacket {

	public ClientRequest() {
		super(407);
	}

	public ClientRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(407);
	}
}
