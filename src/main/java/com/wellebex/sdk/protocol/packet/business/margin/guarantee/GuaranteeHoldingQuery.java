package com.wellebex.sdk.protocol.packet.business.margin.guarantee;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Collateral held in the margin account, function 709.
 */
public class GuaranteeHoldingQuery extends BizPacket {

	public GuaranteeHoldingQuery() {
		super(112, 709);
	}

	public GuaranteeHoldingQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(709);
	}

	public final String getExchangeType() {
		return null != records ? records.getValue("exchange_type") : "";
	}

	public final String getStockAccount() {
		return null != records ? records.getValue("stock_account") : "";
	}

	public final String getStockCode() {
		return null != records ? records.getValue("stock_code") : "";
	}
}
