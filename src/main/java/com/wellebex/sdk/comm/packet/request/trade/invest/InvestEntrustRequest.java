/*
 * Builds the function 7481 request and fills four fields: setType writes query_type, setAccount
 * writes stock_account, and the two date setters write start_date and end_date.
 */
package com.wellebex.sdk.comm.packet.request.trade.invest;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Regular investment records (function 7481) of an account and a type between two dates.
 */
public final class InvestEntrustRequest extends BizPacket {

	public InvestEntrustRequest() {
		super(7481);
	}

	public InvestEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(7481);
	}

	/**
	 * The wire name is query_type, not type.
	 */
	public final void setType(String value) {
		setField("query_type", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStartDate(String value) {
		setField("start_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}
}
