package com.wellebex.sdk.comm.packet.request.trade.futures;

import com.wellebex.sdk.comm.packet.request.trade.stock.StockPlanRequest;

/**
 * The plan request on the futures sub-system (111).
 */
public final class FuturesPlanRequest extends StockPlanRequest {

	public FuturesPlanRequest() {
		super(111);
	}
}
