package com.wellebex.sdk.protocol.packet.business.trade;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Holdings of the ordinary account, function 403.
 */
public class HoldingQueryPacket extends TradePacket {

	public HoldingQueryPacket() {
		super(403);
	}

	public HoldingQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(403);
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
