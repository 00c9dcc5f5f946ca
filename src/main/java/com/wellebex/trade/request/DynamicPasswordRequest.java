package com.wellebex.trade.request;

/**
 * Function 28017 request. All setters share the first row and do nothing when the dataset is null.
 */
public final class DynamicPasswordRequest extends TradeRequest {

	public DynamicPasswordRequest() {
		super(28017);
	}

	public DynamicPasswordRequest(byte[] bytes) {
		super(bytes);
		// Sets function id 28017 after parsing so both constructors agree.
		setFunctionId(28017);
	}

	public final void setAccountContent(String value) {
		if (dataset != null) {
			dataset.addColumn("account_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("account_content", value);
		}
	}

	public final void setCommPwd(String value) {
		if (dataset != null) {
			dataset.addColumn("comm_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("comm_pwd", value);
		}
	}

	public final void setDynPwd(String value) {
		if (dataset != null) {
			dataset.addColumn("dyn_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("dyn_pwd", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		// Returns an empty string instead of the base class's null.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	public final void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	public final void setEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_way", value);
		}
	}

	public final void setInputContent(String value) {
		if (dataset != null) {
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("input_content", value);
		}
	}

	public final void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	public final void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	public final void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * Reads "session_no", a different column name from the "SessionNo" that FundSessionRequest
	 * writes.
	 */
	public final String getSessionNo() {
		return dataset != null ? dataset.getString("session_no") : "";
	}

	/**
	 * Empty string when the dataset is null.
	 */
	public final String getUserData() {
		return dataset != null ? dataset.getString("user_data") : "";
	}

}
