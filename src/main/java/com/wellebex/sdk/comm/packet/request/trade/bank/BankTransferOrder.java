/*
 * Builds the function 9604 request with money type, bank number and amount as fields, or parses
 * received bytes and sets function id 9604.
 */
package com.wellebex.sdk.comm.packet.request.trade.bank;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Transfer between the signed banks of a fund account (function 9604).
 */
public final class BankTransferOrder extends BizPacket {

	public BankTransferOrder() {
		super(9604);
	}

	public BankTransferOrder(byte[] data) {
		super(data);
		setFunctionId(9604);
	}

	public final void setMoneyType(String value) {
		setField("money_type", value);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}

	/**
	 * The amount goes under occur_balance exactly as given, with no formatting.
	 */
	public final void setAmount(String value) {
		setField("occur_balance", value);
	}
}
