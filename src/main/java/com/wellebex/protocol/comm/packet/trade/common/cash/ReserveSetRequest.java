/*
 * Builds the reserved cash setting request for function 28526 from a stock code, a valid date and
 * a reserve balance; it has only the no-argument constructor, so it is only built, never parsed
 * from bytes.
 */
package com.wellebex.protocol.comm.packet.trade.common.cash;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reserved cash setting (function 28526).
 */
public final class ReserveSetRequest extends BizPacket {

	public ReserveSetRequest() {
		super(28526);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setValidDate(String value) {
		setField("valid_date", value);
	}

	public final void setReserveBalance(String value) {
		setField("reserve_balance", value);
	}
}
