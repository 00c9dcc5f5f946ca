/*
 * Builds the function 9874 transfer request on sub-system 112, passing both numbers to the
 * superclass, with transfer type, both passwords, amount and bank number as fields. The byte form
 * parses a body and resets only the function id.
 */
package com.wellebex.sdk.comm.packet.request.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank transfer (function 9874) on the margin sub-system, like the stock BankTransferRequest.
 */
public final class MarginBankTransferRequest extends BizPacket {

	public MarginBankTransferRequest() {
		super(112, 9874);
	}

	public MarginBankTransferRequest(byte[] data) {
		super(data);
		setFunctionId(9874);
	}

	public final void setTransferType(String value) {
		setField("transfer_type", value);
	}

	public final void setFundPassword(String value) {
		setField("fund_password", value);
	}

	public final void setBankPassword(String value) {
		setField("bank_password", value);
	}

	/**
	 * The amount is stored as occur_balance, the same key that BankTransferOrder uses.
	 */
	public final void setAmount(String value) {
		setField("occur_balance", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}
}
