/*
 * Request for function id 1508 on TradeRequest. setMoneyType writes the money_type column,
 * creating the first row when needed, and the getters read enable_balance and client_risk,
 * returning an empty string when records is null.
 */
package com.wellebex.trade.request;

public final class BalanceQueryRequest extends TradeRequest {

	public BalanceQueryRequest() {
		super(1508);
	}

	public BalanceQueryRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1508);
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addColumn("money_type");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("money_type", value);
		}
	}

	public final String getEnableBalance() {
		return records != null ? records.getString("enable_balance") : "";
	}

	public final String getClientRisk() {
		return records != null ? records.getString("client_risk") : "";
	}

}
