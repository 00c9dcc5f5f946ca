/*
 * Builds the function 9117 request on sub-system 18, carrying a stock code, the stock and option
 * accounts, a quantity and a lock type.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Locks or unlocks underlying stock for covered options (function 9117).
 */
public final class OptionLockRequest extends BizPacket {

	public OptionLockRequest() {
		super(18, 9117);
	}

	public OptionLockRequest(byte[] data) {
		super(data);
		setFunctionId(9117);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	/**
	 * The quantity goes out as entrust_amount, the same field name the order packets use.
	 */
	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setLockType(String value) {
		setField("lock_type", value);
	}

	public final void setOptionAccount(String value) {
		setField("option_account", value);
	}
}
