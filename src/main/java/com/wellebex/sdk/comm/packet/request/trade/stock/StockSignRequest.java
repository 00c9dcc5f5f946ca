/*
 * Builds the function 28395 request. setAccount writes stock_account, setStockCode writes
 * stock_code and setAgreementType writes agreement_type; setSignFlag writes sign_flag, the one
 * field that chooses between signing and cancelling.
 */
package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Signs or cancels an agreement of a type for a stock (function 28395).
 */
public final class StockSignRequest extends BizPacket {

	public StockSignRequest() {
		super(28395);
	}

	public StockSignRequest(byte[] data) {
		super(data);
		setFunctionId(28395);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setAgreementType(String value) {
		setField("agreement_type", value);
	}

	public final void setSignFlag(String value) {
		setField("sign_flag", value);
	}
}
