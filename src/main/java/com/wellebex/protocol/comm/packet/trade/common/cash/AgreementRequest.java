/*
 * Builds the cash product agreement change request for function 7471. Callers set the agreement
 * number and status together with the account, fund, expiry, amount and type fields; each setter
 * writes one named string field.
 */
package com.wellebex.protocol.comm.packet.trade.common.cash;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product agreement change (function 7471).
 */
public final class AgreementRequest extends BizPacket {

	public AgreementRequest() {
		super(7471);
	}

	/**
	 * The id is set after the parent has read the bytes, so this call has the last word on the
	 * function id.
	 */
	public AgreementRequest(byte[] data) {
		super(data);
		setFunctionId(7471);
	}

	public final void setAgreementNo(String value) {
		setField("agreement_no", value);
	}

	/**
	 * No setter here checks or converts its value; the string is handed to setField as the caller
	 * gives it.
	 */
	public final void setAgreementStatus(String value) {
		setField("agreement_status", value);
	}

	public final void setSecuAccount(String value) {
		setField("secu_account", value);
	}

	public final void setOperatorNo(String value) {
		setField("operator_no", value);
	}

	public final void setExpiryDate(String value) {
		setField("expiry_date", value);
	}

	public final void setFundCode(String value) {
		setField("fund_code", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setTransAccount(String value) {
		setField("trans_account", value);
	}

	public final void setAmount(String value) {
		setField("amount", value);
	}

	/**
	 * The value is stored under the field name "type".
	 */
	public final void setType(String value) {
		setField("type", value);
	}
}
