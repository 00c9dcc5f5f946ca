/*
 * Reuses every stock login field and accessor; only the sub-system differs, passed as 111 to the
 * protected constructor.
 */
package com.wellebex.sdk.common.business.packet.trade.futures;

import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;

/**
 * Trade login (function 200) on the futures sub-system (111).
 */
public class FuturesLoginRequest extends StockLoginRequest {

	public FuturesLoginRequest() {
		super(111);
	}

	public FuturesLoginRequest(byte[] data) {
		super(data);
	}
}
