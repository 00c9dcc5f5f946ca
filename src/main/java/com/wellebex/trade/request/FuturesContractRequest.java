package com.wellebex.trade.request;

/**
 * Function 1510 request. The same column futu_exch_type is both set and read.
 */
public final class FuturesContractRequest extends TradeRequest {

	public FuturesContractRequest() {
		super(1510);
	}

	public FuturesContractRequest(byte[] bytes) {
		super(bytes);
		// Forces function id 1510 after parsing bytes.
		setFunctionId(1510);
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

	public final String getFutuExchType() {
		return dataset != null ? dataset.getString("futu_exch_type") : "";
	}

	/**
	 * Empty string when the dataset is null.
	 */
	public final String getFutuPriceStep() {
		return dataset != null ? dataset.getString("futu_price_step") : "";
	}

}
