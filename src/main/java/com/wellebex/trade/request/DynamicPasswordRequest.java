/*
 * Request for function id 28017 on TradeRequest that gathers credential and station fields as
 * named string columns and reads the session number and user data back. Every setter follows the
 * same steps: add the column, append a first row only if the table has none, then write by name.
 * When records is null the value is dropped. Getters fall back to an empty string when records is
 * null.
 */
package com.wellebex.trade.request;

public final class DynamicPasswordRequest extends TradeRequest {

	public DynamicPasswordRequest() {
		super(28017);
	}

	public DynamicPasswordRequest(byte[] bytes) {
		super(bytes);
		// Set after super(bytes), so a packet rebuilt from bytes still reports 28017.
		setFunctionId(28017);
	}

	public final void setAccountContent(String value) {
		if (records != null) {
			// Re-adding the column on each call keeps the setter self-contained, because it does
			// not depend on another setter having created the column or row first.
			records.addColumn("account_content");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("account_content", value);
		}
	}

	public final void setCommPwd(String value) {
		if (records != null) {
			records.addColumn("comm_pwd");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("comm_pwd", value);
		}
	}

	public final void setDynPwd(String value) {
		if (records != null) {
			records.addColumn("dyn_pwd");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("dyn_pwd", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setEntrustSafety(String value) {
		if (records != null) {
			records.addColumn("entrust_safety");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_safety", value);
		}
	}

	public final void setEntrustWay(String value) {
		if (records != null) {
			records.addColumn("entrust_way");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_way", value);
		}
	}

	public final void setInputContent(String value) {
		if (records != null) {
			records.addColumn("input_content");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("input_content", value);
		}
	}

	public final void setOpStation(String value) {
		if (records != null) {
			records.addColumn("op_station");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("op_station", value);
		}
	}

	public final void setPassword(String value) {
		if (records != null) {
			records.addColumn("password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("password", value);
		}
	}

	public final void setBranchNo(String value) {
		if (records != null) {
			records.addColumn("branch_no");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("branch_no", value);
		}
	}

	public final String getSessionNo() {
		return records != null ? records.getString("session_no") : "";
	}

	public final String getUserData() {
		return records != null ? records.getString("user_data") : "";
	}

}
