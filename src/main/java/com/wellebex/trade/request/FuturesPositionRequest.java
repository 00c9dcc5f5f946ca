/*
 * Request for function id 1500 on TradeRequest with one setter, for position_str, which adds the
 * column and a first row if needed before writing. The getters read seat_no, futu_exch_type,
 * futures_account and main_flag from the same table, returning an empty string when records is
 * null.
 */
package com.wellebex.trade.request;

public final class FuturesPositionRequest extends TradeRequest {

	public FuturesPositionRequest() {
		super(1500);
	}

	public FuturesPositionRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1500);
	}

	public final void setPositionStr(String value) {
		if (records != null) {
			records.addColumn("position_str");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("position_str", value);
		}
	}

	public final String getSeatNo() {
		return records != null ? records.getString("seat_no") : "";
	}

	public final String getFutuExchType() {
		return records != null ? records.getString("futu_exch_type") : "";
	}

	public final String getFuturesAccount() {
		return records != null ? records.getString("futures_account") : "";
	}

	public final String getMainFlag() {
		return records != null ? records.getString("main_flag") : "";
	}

}
