/*
 * Parses a 9111 reply body and reads back the entrust number the order was given; there is no
 * constructor here for building one to send.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option order reply (function 9111).
 */
public final class OptionCoveredOrderResponse extends BizPacket {

	public OptionCoveredOrderResponse(byte[] data) {
		super(data);
		setFunctionId(9111);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}
