package com.wellebex.api.core.data.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Client credit stocks, function 727.
 */
public class ClientCreditStocksRequest extends BizPacket {

	public ClientCreditStocksRequest() {
		super(112, 727);
	}

	public ClientCreditStocksRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(727);
	}
}
