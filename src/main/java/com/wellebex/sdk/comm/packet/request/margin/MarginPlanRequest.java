package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.sdk.comm.packet.request.trade.stock.StockPlanRequest;

/**
 * The plan request on the margin sub-system (112).
 */
public final class MarginPlanRequest extends StockPlanRequest {

	public MarginPlanRequest() {
		super(112);
	}
}
