package com.wellebex.sdk.packet.busi.common.stock.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7604: splits an amount of a listed fund on a shareholder account. The reply, read with the same class, carries the entrust number.
 */
public final class FundSplitEntrustPacket extends BizPacket {

	public FundSplitEntrustPacket() {
		super(7604);
	}

	public FundSplitEntrustPacket(byte[] data) {
		super(data);
		setFunctionId(7604);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
