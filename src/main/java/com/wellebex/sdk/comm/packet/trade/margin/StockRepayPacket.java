package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Amount still to be repaid or returned (function 722), for one stock of a stockholder
 * account; query_type "0" asks for the total of all contracts.
 */
public final class StockRepayPacket extends BizPacket {

	public StockRepayPacket() {
		super(112, 722);
	}

	public StockRepayPacket(byte[] data) {
		super(data);
		setFunctionId(722);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final String getPaybackReturnAmount() {
		return records != null ? records.getValue("real_return_amount") : "";
	}
}
