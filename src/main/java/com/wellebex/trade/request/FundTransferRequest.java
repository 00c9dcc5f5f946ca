/*
 * Request for function id 1011 on TradeRequest that collects amount, currency, account, password,
 * bank and direction fields as string columns. Each setter adds its column and a first row before
 * writing. Results come back through getErrorInfo and getErrorNoOrEmpty, which return an empty
 * string when records is null, and through getErrorNo2, which goes through the inherited getField.
 */
package com.wellebex.trade.request;

public final class FundTransferRequest extends TradeRequest {

	public FundTransferRequest() {
		super(1011);
	}

	public FundTransferRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1011);
	}

	public final void setOccurBalance(String value) {
		if (records != null) {
			records.addColumn("occur_balance");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("occur_balance", value);
		}
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addColumn("money_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("money_type", value);
		}
	}

	public final void setFundAccount(String value) {
		if (records != null) {
			records.addColumn("fund_account");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("fund_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setFundPassword(String value) {
		if (records != null) {
			records.addColumn("fund_password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("fund_password", value);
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

	public final void setTransferDirection(String value) {
		if (records != null) {
			records.addColumn("transfer_direction");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("transfer_direction", value);
		}
	}

	public final void setBankPassword(String value) {
		if (records != null) {
			records.addColumn("bank_password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("bank_password", value);
		}
	}

	/**
	 * Reads the same error_no column as the inherited getErrorNo, but yields an empty string
	 * instead of null when records is null.
	 */
	public final String getErrorNoOrEmpty() {
		return records != null ? records.getString("error_no") : "";
	}

	public final String getErrorNo2() {
		// Reads error_no2 through getField rather than records directly, so its null handling is
		// whatever getField does.
		return getField("error_no2");
	}
}
