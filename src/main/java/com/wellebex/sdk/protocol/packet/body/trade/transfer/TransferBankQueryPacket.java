package com.wellebex.sdk.protocol.packet.body.trade.transfer;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 452: the banks the account can transfer with, one record each (the stock, futures and credit sub-systems answer alike; 9601 lists the depository banks in the same form).
 */
public final class TransferBankQueryPacket extends BizPacket {

	public TransferBankQueryPacket() {
		super(452);
	}

	public TransferBankQueryPacket(byte[] data) {
		super(data);
		setFunctionId(452);
	}

	public final String getBankNo() {
		return getField("bank_no");
	}

	public final String getBankName() {
		return getField("bank_name");
	}

	public final String getMoneyType() {
		return getField("money_type");
	}

	public final String getBankAccount() {
		return getField("bank_account");
	}

	public final String getFundAccount() {
		return getField("fund_account");
	}

	public final String getMainFlag() {
		return getField("main_flag");
	}

	public final String getBankPasswordRequire() {
		return getField("bank_password_require");
	}

	public final String getShowPassword() {
		return getField("showpassword");
	}
}
