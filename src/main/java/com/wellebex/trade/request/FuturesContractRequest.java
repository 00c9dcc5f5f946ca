/*
 * Request for function id 1510 on TradeRequest. Setters write futu_exch_type and contract_code as
 * columns, each adding a first row if the table is empty. Getters read futu_exch_type and
 * futu_price_step, giving an empty string when records is null.
 */
package com.wellebex.trade.request;

public final class FuturesContractRequest extends TradeRequest {

	public FuturesContractRequest() {
		super(1510);
	}

	public FuturesContractRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1510);
	}

	public final void setFutuExchType(String value) {
		if (records != null) {
			records.addColumn("futu_exch_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("futu_exch_type", value);
		}
	}

	public final void setContractCode(String value) {
		if (records != null) {
			records.addColumn("contract_code");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("contract_code", value);
		}
	}

	public final String getFutuExchType() {
		return records != null ? records.getString("futu_exch_type") : "";
	}

	public final String getFutuPriceStep() {
		return records != null ? records.getString("futu_price_step") : "";
	}

}
