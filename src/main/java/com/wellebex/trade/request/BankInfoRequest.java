/*
 * Request for function id 452 built on TradeRequest, where money_type and bank_no are written by
 * setters and also read back by getters, alongside readers for the bank fields of the result.
 * Setters add the column and ensure one row before writing. Getters return an empty string when
 * records is null.
 */
package com.wellebex.trade.request;

public final class BankInfoRequest extends TradeRequest {

	public BankInfoRequest() {
		super(452);
	}

	public BankInfoRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(452);
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addColumn("money_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("money_type", value);
		}
	}

	public final void setBankNo(String value) {
		if (records != null) {
			records.addColumn("bank_no");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("bank_no", value);
		}
	}

	public final String getMoneyType() {
		return records != null ? records.getString("money_type") : "";
	}

	public final String getBankNo() {
		return records != null ? records.getString("bank_no") : "";
	}

	public final String getBankAccount() {
		return records != null ? records.getString("bank_account") : "";
	}

	public final String getBankPasswordRequire() {
		return records != null ? records.getString("bank_password_require") : "";
	}

	public final String getBankName() {
		return records != null ? records.getString("bank_name") : "";
	}

	public final void setAccount(String value) {
		// Unlike the other setters, this delegates to the inherited setField instead of writing to
		// records here.
		setField("account", value);
	}
}
