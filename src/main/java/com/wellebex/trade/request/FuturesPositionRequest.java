package com.wellebex.trade.request;

/**
 * Function 1500 request. It has a single input setter; the getters read response columns.
 */
public final class FuturesPositionRequest extends TradeRequest {

	public FuturesPositionRequest() {
		super(1500);
	}

	public FuturesPositionRequest(byte[] bytes) {
		super(bytes);
		// Forces function id 1500 after parsing bytes.
		setFunctionId(1500);
	}

	public final void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * Empty string when the dataset is null.
	 */
	public final String getSeatNo() {
		return dataset != null ? dataset.getString("seat_no") : "";
	}

	public final String getFutuExchType() {
		return dataset != null ? dataset.getString("futu_exch_type") : "";
	}

	public final String getFuturesAccount() {
		return dataset != null ? dataset.getString("futures_account") : "";
	}

	public final String getMainFlag() {
		return dataset != null ? dataset.getString("main_flag") : "";
	}

}
