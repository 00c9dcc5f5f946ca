package com.wellebex.trade.request;

/**
 * Function 1004 request. Every field goes into one shared row; setters silently skip a null
 * dataset.
 */
public final class FuturesEntrustRequest extends TradeRequest {

	public FuturesEntrustRequest() {
		super(1004);
	}

	public FuturesEntrustRequest(byte[] bytes) {
		super(bytes);
		// Re-applies function id 1004 after the bytes are parsed.
		setFunctionId(1004);
	}

	public final void setEntrustAmount(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			// Only the first setter appends a row, so setter order does not matter and a repeated
			// call overwrites.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", value);
		}
	}

	public final void setFutuEntrustPrice(String value) {
		if (dataset != null) {
			// The price is kept as a string; no parsing or range check is done here.
			dataset.addColumn("futu_entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futu_entrust_price", value);
		}
	}

	public final void setFuturesAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("futures_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		// Returns an empty string on a null dataset, where the base class returns null.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	public final void setFuturesDirection(String value) {
		if (dataset != null) {
			dataset.addColumn("futures_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_direction", value);
		}
	}

	public final void setEntrustBs(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs", value);
		}
	}

	public final void setFutuExchType(String value) {
		if (dataset != null) {
			dataset.addColumn("futu_exch_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futu_exch_type", value);
		}
	}

	public final void setContractCode(String value) {
		if (dataset != null) {
			dataset.addColumn("contract_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contract_code", value);
		}
	}

	public final void setHedgeType(String value) {
		if (dataset != null) {
			dataset.addColumn("hedge_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("hedge_type", value);
		}
	}

	/**
	 * Reads the response entrust number; empty string when the dataset is null.
	 */
	public final String getEntrustNo() {
		return dataset != null ? dataset.getString("entrust_no") : "";
	}

}
