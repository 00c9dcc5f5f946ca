/*
 * Collects the account-opening details of function 7421, from identity and card data to contact
 * and address fields, each handed as a string to the inherited setField under its own key. It has
 * no getters and no byte-array constructor.
 */
package com.wellebex.api.common.core.base.biz.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund account opening (function 7421).
 */
public final class FundAccountOpenRequest extends BizPacket {

	public FundAccountOpenRequest() {
		super(7421);
	}

	public final void setOpenType(String value) {
		setField("open_type", value);
	}

	public final void setFundCompany(String value) {
		setField("fund_company", value);
	}

	public final void setIdKind(String value) {
		setField("id_kind", value);
	}

	public final void setIdNo(String value) {
		setField("id_no", value);
	}

	public final void setTaCode(String value) {
		setField("ta_code", value);
	}

	public final void setCardType(String value) {
		setField("card_type", value);
	}

	public final void setCardNo(String value) {
		setField("card_no", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	/**
	 * mobile and phone are separate keys, so setting one does not fill the other.
	 */
	public final void setMobile(String value) {
		setField("mobile", value);
	}

	public final void setClientName(String value) {
		setField("client_name", value);
	}

	public final void setAddress(String value) {
		setField("address", value);
	}

	public final void setZipCode(String value) {
		setField("zip_code", value);
	}

	/**
	 * The key is e_mail, with an underscore that the method name lacks.
	 */
	public final void setEmail(String value) {
		setField("e_mail", value);
	}

	public final void setPhone(String value) {
		setField("phone", value);
	}

	public final void setIdAddress(String value) {
		setField("id_address", value);
	}

	/**
	 * full_name, account_name and client_name are three distinct keys.
	 */
	public final void setFullName(String value) {
		setField("full_name", value);
	}

	public final void setAccountName(String value) {
		setField("account_name", value);
	}
}
