/*
 * Exposes client profile fields of a function 415 packet with one getter per key. It has no
 * setters of its own, so its getters return what came from the bytes given to the second
 * constructor or from inherited setters.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 415. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ClientInfoRequest extends BizPacket {

	public ClientInfoRequest() {
		super(415);
	}

	/**
	 * The id is set to 415 after decoding, so the packet keeps this number.
	 */
	public ClientInfoRequest(byte[] data) {
		super(data);
		setFunctionId(415);
	}

	public final String getAccountData() {
		return getField("account_data");
	}

	public final String getAddress() {
		return getField("address");
	}

	public final String getClientName() {
		return getField("client_name");
	}

	public final String getEmail() {
		return getField("email");
	}

	public final String getFullName() {
		return getField("full_name");
	}

	public final String getOrganProp() {
		return getField("organ_prop");
	}

	/**
	 * getPhone, getMobiletelephone and getPhoneCode read three different keys (phone,
	 * mobiletelephone and phonecode), and each returns only what sits under its own key.
	 */
	public final String getPhone() {
		return getField("phone");
	}

	public final String getZipCode() {
		return getField("zip_code");
	}

	public final String getIdKind() {
		return getField("id_kind");
	}

	public final String getIdNo() {
		return getField("id_no");
	}

	public final String getMobiletelephone() {
		return getField("mobiletelephone");
	}

	public final String getCity() {
		return getField("city");
	}

	public final String getClientStatus() {
		return getField("client_status");
	}

	public final String getClientType() {
		return getField("client_type");
	}

	public final String getNationality() {
		return getField("nationality");
	}

	public final String getOpenDate() {
		return getField("open_date");
	}

	public final String getPhoneCode() {
		return getField("phonecode");
	}

	public final String getProvince() {
		return getField("province");
	}

	public final String getRemark() {
		return getField("remark");
	}

	public final String getSection() {
		return getField("section");
	}

	public final String getTransAccount() {
		return getField("trans_account");
	}

	public final String getBranchNo() {
		return getField("branch_no");
	}

	/**
	 * This reads zipcode with no underscore, a different key from the zip_code read by getZipCode;
	 * each getter sees only its own key.
	 */
	public final String getZipcode() {
		return getField("zipcode");
	}
}
