/*
 * Builds the ETF redemption request: the constructors fix function 9835, and each setter stores
 * one named string field of the packet.
 */
package com.wellebex.network.packet.business.common.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * ETF redemption (function 9835).
 */
public final class EtfRedemptionRequest extends BizPacket {

	public EtfRedemptionRequest() {
		super(9835);
	}

	/**
	 * The id is set after the parent has read the bytes, so this call has the last word on the
	 * function id.
	 */
	public EtfRedemptionRequest(byte[] data) {
		super(data);
		setFunctionId(9835);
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
}
