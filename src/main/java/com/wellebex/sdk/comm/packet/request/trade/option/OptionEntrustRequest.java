/*
 * Builds the function 9116 request on sub-system 18; its five setters write handler_password,
 * stock_account, fund_company, fund_code and bank_no, one field each.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option order through a handler (function 9116).
 */
public final class OptionEntrustRequest extends BizPacket {

	public OptionEntrustRequest() {
		super(18, 9116);
	}

	/**
	 * Parses the received bytes, then fixes the id at 9116.
	 */
	public OptionEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(9116);
	}

	public final void setHandlerPassword(String value) {
		setField("handler_password", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}
}
