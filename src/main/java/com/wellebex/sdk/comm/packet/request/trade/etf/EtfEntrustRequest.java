package com.wellebex.sdk.comm.packet.request.trade.etf;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF subscription or redemption order (function 9834).
 */
public final class EtfEntrustRequest extends BizPacket {

	public EtfEntrustRequest() {
		super(9834);
	}

	public EtfEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(9834);
	}

	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setEtfcodeType(String value) {
		setField("etfcode_type", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}
}
