package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.sdk.comm.packet.request.trade.stock.StockPlanRequest;

/**
 * The plan request on the option sub-system (18).
 */
public final class OptionPlanRequest extends StockPlanRequest {

	public OptionPlanRequest() {
		super(18);
	}
}
