/*
 * Request for function id 1004 on TradeRequest that writes eight string fields through setters and
 * reads entrust_no and error_info from the same records table. Each setter adds its column,
 * appends a row only when the table is empty and then writes by name, so calling setters in any
 * order yields one row rather than one row per field. When records is null, setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.trade.request;

public final class FuturesEntrustRequest extends TradeRequest {

	public FuturesEntrustRequest() {
		super(1004);
	}

	public FuturesEntrustRequest(byte[] bytes) {
		super(bytes);
		// Set after super(bytes), so packets rebuilt from bytes still report 1004.
		setFunctionId(1004);
	}

	public final void setEntrustAmount(String value) {
		if (records != null) {
			records.addColumn("entrust_amount");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_amount", value);
		}
	}

	public final void setFutuEntrustPrice(String value) {
		if (records != null) {
			records.addColumn("futu_entrust_price");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("futu_entrust_price", value);
		}
	}

	public final void setFuturesAccount(String value) {
		if (records != null) {
			records.addColumn("futures_account");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("futures_account", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setFuturesDirection(String value) {
		if (records != null) {
			records.addColumn("futures_direction");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("futures_direction", value);
		}
	}

	public final void setEntrustBs(String value) {
		if (records != null) {
			records.addColumn("entrust_bs");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_bs", value);
		}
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

	public final void setHedgeType(String value) {
		if (records != null) {
			records.addColumn("hedge_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("hedge_type", value);
		}
	}

	public final String getEntrustNo() {
		// Uses the same empty-string fallback as the other getters here, unlike the null that
		// TradeRequest.getErrorNo returns.
		return records != null ? records.getString("entrust_no") : "";
	}

}
