package com.wellebex.sdk.message.packet.data.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 7603: merges an amount of a listed fund on a shareholder account. The reply, read with the same class, carries the entrust number.
 */
public final class FundMergeRequest extends BizPacket {

	public FundMergeRequest() {
		super(7603);
	}

	public FundMergeRequest(byte[] data) {
		super(data);
		setFunctionId(7603);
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
