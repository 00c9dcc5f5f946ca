package com.wellebex.trade.request;

/**
 * Function 1011 request. All setters share one row and are ignored when the dataset is null.
 */
public final class FundTransferRequest extends TradeRequest {

	public FundTransferRequest() {
		super(1011);
	}

	public FundTransferRequest(byte[] bytes) {
		super(bytes);
		// Sets function id 1011 after parsing bytes so both constructors agree.
		setFunctionId(1011);
	}

	public final void setOccurBalance(String value) {
		if (dataset != null) {
			dataset.addColumn("occur_balance");
			// The amount is stored as a string column; no numeric check is done here.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("occur_balance", value);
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

	public final void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		// Returns an empty string on a null dataset, where the base class returns null.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	public final void setFundPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_password", value);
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

	public final void setTransferDirection(String value) {
		if (dataset != null) {
			dataset.addColumn("transfer_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("transfer_direction", value);
		}
	}

	public final void setBankPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_password", value);
		}
	}

	/**
	 * Unlike the base getErrorNo, this returns an empty string instead of null when the dataset is
	 * absent.
	 */
	public final String getErrorNoOrEmpty() {
		return dataset != null ? dataset.getString("error_no") : "";
	}

}
