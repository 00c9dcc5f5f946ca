/*
 * Fills a function 7476 request through four string setters, each passing its value to the
 * inherited setField under its own snake_case key.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product agreement cancel (function 7476).
 */
public final class FundCompanyRequest extends BizPacket {

	public FundCompanyRequest() {
		super(7476);
	}

	/**
	 * After the base constructor reads data, the id is set back to 7476.
	 */
	public FundCompanyRequest(byte[] data) {
		super(data);
		setFunctionId(7476);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setTransAccount(String value) {
		setField("trans_account", value);
	}
}
