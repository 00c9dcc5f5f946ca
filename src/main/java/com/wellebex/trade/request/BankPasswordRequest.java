package com.wellebex.trade.request;

/**
 * Function 1013 request. Setters fill one shared row and do nothing if the dataset is null.
 */
public final class BankPasswordRequest extends TradeRequest {

	public BankPasswordRequest() {
		super(1013);
	}

	public BankPasswordRequest(byte[] bytes) {
		super(bytes);
		// Re-applies function id 1013 after parsing bytes so the id stays consistent with the
		// no-argument constructor.
		setFunctionId(1013);
	}

	public final void setBankPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_password");
			// A row is appended only when none exists, so every setter writes into the same first
			// row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_password", value);
		}
	}

	public final void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	public final void setBankAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		// Overrides the base getter to give an empty string instead of null when the dataset is
		// absent.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	public final void setBankNo(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_no", value);
		}
	}

	public final void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	public final String getSerialNo() {
		return dataset != null ? dataset.getString("serial_no") : "";
	}

}
