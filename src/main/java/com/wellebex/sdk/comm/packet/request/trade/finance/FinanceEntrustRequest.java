/*
 * Builds the function 7490 request, with each setter writing one field under its own key; the byte
 * form parses a body and sets function id 7490.
 */
package com.wellebex.sdk.comm.packet.request.trade.finance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Order for a financial product (function 7490): company, product code, account, amount,
 * date and order type.
 */
public final class FinanceEntrustRequest extends BizPacket {

	public FinanceEntrustRequest() {
		super(7490);
	}

	public FinanceEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(7490);
	}

	public final void setCompany(String value) {
		setField("fund_company", value);
	}

	/**
	 * The code is written as prod_code, the key FinanceOrderRequest and the IFS requests also use.
	 */
	public final void setCode(String value) {
		setField("prod_code", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	/**
	 * The amount goes as entrust_balance, whereas FinanceOrderRequest sends its amount as
	 * entrust_amount.
	 */
	public final void setAmount(String value) {
		setField("entrust_balance", value);
	}

	public final void setDate(String value) {
		setField("entrust_date", value);
	}

	public final void setEntrustType(String value) {
		setField("entrust_type", value);
	}
}
