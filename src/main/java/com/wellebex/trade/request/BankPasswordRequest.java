/*
 * Request for function id 1013 on TradeRequest that carries bank and account credentials as string
 * columns and reads serial_no back. Each setter adds its column, appends a row only if the table
 * is empty, then writes, so repeated setter calls in any order do not add rows. With records null,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.request;

public final class BankPasswordRequest extends TradeRequest {

	public BankPasswordRequest() {
		super(1013);
	}

	public BankPasswordRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1013);
	}

	public final void setBankPassword(String value) {
		if (records != null) {
			records.addColumn("bank_password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("bank_password", value);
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

	public final void setBankAccount(String value) {
		if (records != null) {
			records.addColumn("bank_account");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("bank_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setBankNo(String value) {
		if (records != null) {
			records.addColumn("bank_no");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("bank_no", value);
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

	public final String getSerialNo() {
		return records != null ? records.getString("serial_no") : "";
	}

}
