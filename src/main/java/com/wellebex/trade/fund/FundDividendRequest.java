/*
 * One packet both sends the dividend query or change, with function 7406, and reads the reply's
 * serial_no; each setter stores one named string field.
 */
package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund dividend method query and change (function 7406).
 */
public final class FundDividendRequest extends BizPacket {

	public FundDividendRequest() {
		super(7406);
	}

	public FundDividendRequest(byte[] data) {
		super(data);
		setFunctionId(7406);
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setChargeType(String value) {
		setField("charge_type", value);
	}

	public final void setTransAccount(String value) {
		setField("trans_account", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	/**
	 * The bonus type is stored under the field name dividendmethod, not bonus_type.
	 */
	public final void setBonusType(String value) {
		setField("dividendmethod", value);
	}

	/**
	 * Reads serial_no from the reply bytes passed to the second constructor.
	 */
	public final String getSerialNo() {
		return getField("serial_no");
	}
}
