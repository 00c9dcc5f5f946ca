package com.wellebex.protocol.packet.model.biz.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 304: cancels a stock entrust, named by its entrust number, on the shareholder account
 * and exchange it was placed on. The reply carries the result flag.
 */
public final class StockEntrustCancelRequest extends BizPacket {

	public StockEntrustCancelRequest() {
		super(304);
	}

	public StockEntrustCancelRequest(byte[] data) {
		super(data);
		setFunctionId(304);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setEntrustNo(String value) {
		setField("entrust_no", value);
	}
}
