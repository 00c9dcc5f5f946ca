package com.wellebex.sdk.core.biz.packet.stock.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Accounts offered for the agency repurchase code, function 7700.
 */
public class AccountListResponse extends TradePacket {

	public AccountListResponse() {
		super(7700);
	}

	public AccountListResponse(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7700);
	}

	public final String getAccountName() {
		return null != records ? records.getValue("account_name") : "";
	}
}
