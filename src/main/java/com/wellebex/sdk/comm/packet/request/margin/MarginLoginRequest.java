package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;

/**
 * Trade login (function 200) on the margin (credit) sub-system (112).
 */
public class MarginLoginRequest extends StockLoginRequest {

	public MarginLoginRequest() {
		super(112);
	}

	public MarginLoginRequest(byte[] data) {
		super(data);
	}
}
