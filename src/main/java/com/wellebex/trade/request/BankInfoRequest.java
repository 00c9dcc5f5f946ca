package com.wellebex.trade.request;

/**
 * Function 452 request. Money type and bank number are both written and read back.
 */
public final class BankInfoRequest extends TradeRequest {

	public BankInfoRequest() {
		super(452);
	}

	public BankInfoRequest(byte[] bytes) {
		super(bytes);
		// Keeps function id 452 regardless of the parsed bytes.
		setFunctionId(452);
	}

	public final void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			// Appends the single row on first use only.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	public final void setBankNo(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_no", value);
		}
	}

	/**
	 * Reads the same column setMoneyType writes; empty string when the dataset is null.
	 */
	public final String getMoneyType() {
		return dataset != null ? dataset.getString("money_type") : "";
	}

	public final String getBankNo() {
		return dataset != null ? dataset.getString("bank_no") : "";
	}

	public final String getBankAccount() {
		return dataset != null ? dataset.getString("bank_account") : "";
	}

	public final String getBankPasswordRequire() {
		return dataset != null ? dataset.getString("bank_password_require") : "";
	}

	public final String getBankName() {
		return dataset != null ? dataset.getString("bank_name") : "";
	}

}
