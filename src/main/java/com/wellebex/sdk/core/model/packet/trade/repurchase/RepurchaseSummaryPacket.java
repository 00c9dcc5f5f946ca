package com.wellebex.sdk.core.model.packet.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Totals of the client's repurchase business, function 28540.
 */
public class RepurchaseSummaryPacket extends TradePacket {

	public RepurchaseSummaryPacket() {
		super(28540);
	}

	public RepurchaseSummaryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28540);
	}

	public final String getSettledInterest() {
		return null != records ? records.getValue("settled_interest") : "";
	}

	public final String getTotalInterest() {
		return null != records ? records.getValue("total_interest") : "";
	}

	public final String getTotalPrincipal() {
		return null != records ? records.getValue("total_principal") : "";
	}
}
