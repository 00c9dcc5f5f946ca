package com.wellebex.a.c.a.a.k.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Bank balance query (function 453), sent with money type, bank number and fund account. The
 * multi-bank screens also read their 9602 account list through it: one row per signed account
 * with fund_account, bank_name, bank_account, money_type, current_balance and collect_balance.
 * That list is the table the list screens read (TableRow2): its first two records are the header
 * rows, which the cursor skips.
 */
public final class BankBalanceQuery extends BizPacket {

	@Override
	public final void reset() {
		super.reset();
		super.moveNext();
		super.moveNext();
	}

	@Override
	public final void setPosition(int index) {
		super.setPosition(index + 2);
	}

	@Override
	public final int getRecordCount() {
		return super.getRecordCount() - 2;
	}

	public BankBalanceQuery() {
		super(453);
	}

	public BankBalanceQuery(byte[] data) {
		super(data);
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.putValue("money_type", value);
		}
	}

	public final void setBankNo(String value) {
		if (records != null) {
			records.putValue("bank_no", value);
		}
	}

	public final String getMoneyType() {
		return records != null ? records.getValue("money_type") : "";
	}

	public final String getBankName() {
		return records != null ? records.getValue("bank_name") : "";
	}

	public final String getBankAccount() {
		return records != null ? records.getValue("bank_account") : "";
	}

	public final String getCurrentBalance() {
		return records != null ? records.getValue("current_balance") : "";
	}
}
