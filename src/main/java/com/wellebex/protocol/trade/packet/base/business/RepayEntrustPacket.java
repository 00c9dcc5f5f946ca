package com.wellebex.protocol.trade.packet.base.business;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Direct return of borrowed stock (function 708): returns occur_amount shares of a code
 * from the stockholder account and seat, against one contract when serial_no is given.
 */
public final class RepayEntrustPacket extends BizPacket {

	public RepayEntrustPacket() {
		super(112, 708);
	}

	public RepayEntrustPacket(byte[] data) {
		super(data);
		setFunctionId(708);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setOccurAmount(String value) {
		setField("occur_amount", value);
	}

	public final void setSeatNo(String value) {
		setField("seat_no", value);
	}

	public final void setSerialNo(String value) {
		setField("compact_id", value);
	}

	public final String getEntrustNo() {
		return records != null ? records.getValue("entrust_no") : "";
	}
}
