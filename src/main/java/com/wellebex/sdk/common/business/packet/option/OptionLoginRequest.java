package com.wellebex.sdk.common.business.packet.option;

import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;

/**
 * Trade login (function 200) on the option sub-system (18).
 */
public class OptionLoginRequest extends StockLoginRequest {

	public OptionLoginRequest() {
		super(18);
	}

	public OptionLoginRequest(byte[] data) {
		super(data);
	}
}
