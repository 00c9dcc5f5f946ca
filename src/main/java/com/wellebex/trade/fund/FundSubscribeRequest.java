/*
 * Builds the fund subscription or redemption order, function 7403 by default, and reads the reply;
 * each setter stores its string under a field name that often differs from its own.
 */
package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund subscription and redemption order (function 7403); the caller may switch the function id.
 */
public final class FundSubscribeRequest extends BizPacket {

	public FundSubscribeRequest() {
		super(7403);
	}

	public FundSubscribeRequest(byte[] data) {
		super(data);
		setFunctionId(7403);
	}

	/**
	 * Setter and field names differ here: account goes to fund_code, type to query_type, stream
	 * number to serial_no, change amount to amount.
	 */
	public final void setAccount(String value) {
		setField("fund_code", value);
	}

	public final void setType(String value) {
		setField("query_type", value);
	}

	public final void setStartDate(String value) {
		setField("begin_date", value);
	}

	public final void setEndDate(String value) {
		setField("end_date", value);
	}

	public final void setExtraInfo(String value) {
		setField("extra_info", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setRiskLevel(String value) {
		setField("risk_level", value);
	}

	public final void setStreamNo(String value) {
		setField("serial_no", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setChangeAmount(String value) {
		setField("amount", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}

	/**
	 * setCompany and setFundCompany both write fund_company.
	 */
	public final void setCompany(String value) {
		setField("fund_company", value);
	}

	public final void setRiskMessage(String value) {
		setField("risk_message", value);
	}

	/**
	 * The entrust number is read from the allot_no field of the reply.
	 */
	public final String getEntrustNo() {
		return getField("allot_no");
	}
}
