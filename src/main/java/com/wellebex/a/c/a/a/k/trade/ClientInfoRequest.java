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
}
