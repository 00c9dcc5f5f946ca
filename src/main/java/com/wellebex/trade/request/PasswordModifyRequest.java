package com.wellebex.trade.request;

/**
 * Function 28018 request. Both the old and new password fields go into the same single row.
 */
public final class PasswordModifyRequest extends TradeRequest {

	public PasswordModifyRequest() {
		super(28018);
	}

	public PasswordModifyRequest(byte[] bytes) {
		super(bytes);
		// Keeps function id 28018 after parsing bytes.
		setFunctionId(28018);
	}

	public final void setNewPasswordCheck(String value) {
		if (dataset != null) {
			dataset.addColumn("new_password_check");
			// Appends the row only if it is missing, so every field shares one row and repeats
			// overwrite.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("new_password_check", value);
		}
	}

	public final void setPasswordType(String value) {
		if (dataset != null) {
			dataset.addColumn("password_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password_type", value);
		}
	}

	public final void setNewPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("new_password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("new_password", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		// Empty string when the dataset is null.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	public final void setOldPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("old_password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("old_password", value);
		}
	}

}
