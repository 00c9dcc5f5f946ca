/*
 * Request for function id 28018 on TradeRequest that writes old_password, new_password,
 * new_password_check and password_type as string columns and reads error_info back. Each setter
 * adds its column, appends a row only when none exists and writes by name. With records null,
 * setters do nothing and getErrorInfo returns an empty string instead of the null TradeRequest
 * gives.
 */
package com.wellebex.trade.request;

public final class PasswordModifyRequest extends TradeRequest {

	public PasswordModifyRequest() {
		super(28018);
	}

	public PasswordModifyRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(28018);
	}

	public final void setNewPasswordCheck(String value) {
		if (records != null) {
			records.addColumn("new_password_check");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("new_password_check", value);
		}
	}

	public final void setPasswordType(String value) {
		if (records != null) {
			records.addColumn("password_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("password_type", value);
		}
	}

	public final void setNewPassword(String value) {
		if (records != null) {
			records.addColumn("new_password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("new_password", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setOldPassword(String value) {
		if (records != null) {
			records.addColumn("old_password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("old_password", value);
		}
	}

}
