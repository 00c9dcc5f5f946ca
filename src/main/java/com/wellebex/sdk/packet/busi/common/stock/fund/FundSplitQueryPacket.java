package com.wellebex.sdk.packet.busi.common.stock.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7610: asks how much of a listed fund can be split or merged on a shareholder account. The reply, read with the same class, carries the available amount and balance.
 */
public final class FundSplitQueryPacket extends BizPacket {

	public FundSplitQueryPacket() {
		super(7610);
	}

	public FundSplitQueryPacket(byte[] data) {
		super(data);
		setFunctionId(7610);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final String getAvailableAmount() {
		return getField("enable_amount");
	}

	public final String getAvailableBalance() {
		return getField("enable_balance");
	}

	/**
	 * Moves to the first record of the reply, which the getters then read.
	 */
	public final void parse() {
		if (getRecordCount() > 0) {
			setPosition(0);
		}
	}

	public final boolean hasData() {
		return getRecordCount() > 0;
	}
}
