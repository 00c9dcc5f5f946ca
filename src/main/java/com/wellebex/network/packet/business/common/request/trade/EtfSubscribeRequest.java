/*
 * Builds the ETF purchase request for function 9837; besides the fields of the redemption request
 * it also carries an entrust price, each setter storing one named string field.
 */
package com.wellebex.network.packet.business.common.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF purchase (function 9837).
 */
public final class EtfSubscribeRequest extends BizPacket {

	public EtfSubscribeRequest() {
		super(9837);
	}

	/**
	 * The id is set after the parent has read the bytes, so this call has the last word on the
	 * function id.
	 */
	public EtfSubscribeRequest(byte[] data) {
		super(data);
		setFunctionId(9837);
	}

	public final void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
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
}
