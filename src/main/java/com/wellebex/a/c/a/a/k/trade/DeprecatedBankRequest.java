package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 452. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class DeprecatedBankRequest extends BizPacket {

	public DeprecatedBankRequest() {
		super(452);
	}

	public DeprecatedBankRequest(byte[] data) {
		super(data);
		setFunctionId(452);
	}

	public final String getBankAccount() {
		return getField("bank_account");
	}

	public final String getBankFullName() {
		return getField("bank_full_name");
	}

	public final String getBankName() {
		return getField("bank_name");
	}

	public final String getBankNo() {
		return getField("bank_no");
	}

	public final String getBankPasswordRequire() {
		return getField("bank_password_require");
	}

	public final String getMoneyType() {
		return getField("money_type");
	}

	public final String getPasswordFlag() {
		return getField("password_flag");
	}

	public final String getShowPassword() {
		return getField("show_password");
	}

	public final String getTransferType() {
		return getField("transfer_type");
	}
}
