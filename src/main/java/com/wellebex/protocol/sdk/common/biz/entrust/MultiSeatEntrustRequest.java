package com.wellebex.protocol.sdk.common.biz.entrust;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 302 on sub-system 112: an entrust that names the seat it is sold from, for accounts
 * that hold a stock on several seats.
 */
public final class MultiSeatEntrustRequest extends BizPacket {

	public MultiSeatEntrustRequest() {
		super(302);
		setSubSystemNo(112);
	}

	public MultiSeatEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(302);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setEntrustPrice(String value) {
		setField("entrust_price", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setSeatNo(String value) {
		setField("seat_no", value);
	}
}
