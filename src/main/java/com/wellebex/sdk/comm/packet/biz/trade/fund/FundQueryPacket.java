/*
 * Builds the function 405 query and reads its reply columns from the inherited records table; each
 * getter returns the column's text, or an empty string when records is null.
 */
package com.wellebex.sdk.comm.packet.biz.trade.fund;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Fund (资金) query, function 405.
 */
public class FundQueryPacket extends TradePacket {

	/**
	 * Outgoing form, with no request fields of its own.
	 */
	public FundQueryPacket() {
		super(405);
	}

	public FundQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(405);
	}

	/**
	 * Prices, rates and balances are returned as unparsed text, so callers must convert them and
	 * handle the empty-string case.
	 */
	public final String getChangeRate() {
		return null != records ? records.getValue("change_rate") : "";
	}

	public final String getClosePrice() {
		return null != records ? records.getValue("close_price") : "";
	}

	public final String getMoneyType() {
		return null != records ? records.getValue("money_type") : "";
	}

	public final String getOpenPrice() {
		return null != records ? records.getValue("open_price") : "";
	}

	public final String getTotalBalance() {
		return null != records ? records.getValue("total_balance") : "";
	}

	public final String getUsedBalance() {
		return null != records ? records.getValue("used_balance") : "";
	}
}
