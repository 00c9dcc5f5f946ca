package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Orders of an account between two dates (function 7750), paged by position.
 */
public final class StockRangeQuery extends BizPacket {

	public StockRangeQuery() {
		super(7750);
	}

	public StockRangeQuery(byte[] data) {
		super(data);
		setFunctionId(7750);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStartDate(String value) {
		setField("start_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}

	public final void setPositionStr(String value) {
		setField("position_str", value);
	}

	public final void setRequestNum(String value) {
		setField("request_num", value);
	}
}
