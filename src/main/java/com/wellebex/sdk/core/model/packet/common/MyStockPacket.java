package com.wellebex.sdk.core.model.packet.common;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Function 231: asks for the user's stocks kept on the server (request: the local list as
 * "code-type,code-type"), and reads them back one row per stock.
 */
public final class MyStockPacket extends RecordPacket {

	public MyStockPacket() {
		super(104, 231);
	}

	public MyStockPacket(byte[] body) {
		super(body);
	}

	public final void setStockCodes(String codes) {
		setField("stock_codes", codes);
	}

	public final String getStockCode() {
		return getField("stock_code");
	}

	public final String getCodeType() {
		return getField("code_type");
	}
}
